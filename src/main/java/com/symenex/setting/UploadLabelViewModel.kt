/*
 * Loads label categories into a LiveData and uploads a label board in stages. The board's JSON is
 * parsed into a LabelBoard model. Its label images are uploaded first, then the preview, then the
 * background, and finally the board itself with the chosen category id. Each upload that answers
 * code 200 with non-empty data writes the new URL into the model, and the model is then serialized
 * back into labelBoardEntity.json. The board response is posted to uploadLiveData on the main
 * thread, and the local board is updated with the same entity.
 */
package com.symenex.setting

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.symenex.data.DataRepository
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.data.entity.http.response.HttpResponse
import com.symenex.data.entity.http.response.LabelCategoryResponse
import com.symenex.data.entity.http.response.StringDataResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DefaultObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.RxUtils

class UploadLabelViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled only by labelCategory, and only with non-null results; on an error the trace is
     * printed and the previous value stays.
     */
    val categoryLiveData = MutableLiveData<List<LabelCategoryResponse.LabelCategory>>()
    /**
     * Set from onNext of the final board request, on the main thread, once the image uploads
     * before it have finished.
     */
    val uploadLiveData = MutableLiveData<HttpResponse>()

    /**
     * Reading this property starts the category request; the getter returns Unit, so each read
     * makes a new request.
     */
    val labelCategory: Unit
        get() {
            DataRepository.getLabelCategory()
                .compose(RxUtils.schedulersTransformer())
                .subscribe({
                    if (it != null) {
                        categoryLiveData.value = it
                    }
                }, { it.printStackTrace() })
        }

    fun upload(
        labelBoardEntity: LabelBoardEntity,
        categoryId: Long,
        context: Context
    ) {
        // The dialog is dismissed in the final onComplete or onError, after the board upload ends.
        showDialog("上传中")
        val gson = Gson()
        // The model is shared by every stage below: each stage writes its URL into it and
        // re-serializes it into the entity.
        val model = gson.fromJson(labelBoardEntity.json, LabelBoard::class.java)
        // Only assembled here; the flatMap stages run when uploadAll is subscribed in the image
        // observer's onComplete.
        val previewAndBackground = DataRepository.uploadPicture(model.previewUrl, "preview")
            .flatMap {
                // The background upload runs whatever the preview result is; a non-200 reply keeps
                // the old previewUrl.
                if (it.code == 200) {
                    model.previewUrl = it.data
                    val json = gson.toJson(model)
                    labelBoardEntity.json = json
                }
                DataRepository.uploadPicture(model.backgroundUrl, "background")
            }
        val uploadAll = previewAndBackground
            .flatMap {
                if (it.code == 200) {
                    if (!TextUtils.isEmpty(it.data)) {
                        model.backgroundUrl = it.data
                        val json = gson.toJson(model)
                        labelBoardEntity.json = json
                    }
                }
                // Sends the entity, not the model, so the JSON written in the earlier stages is
                // what goes up.
                DataRepository.addOrUpdateLabelPublic(labelBoardEntity, categoryId)
            }
        // Label images are uploaded first; the preview, background and board follow once they are done
        Observable.fromIterable(model.labelImages)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap {
                DataRepository.uploadPicture(it.url, "labelImage")
            }
            .subscribe(object : DefaultObserver<StringDataResponse>() {
                // Counts responses, not images, and uses that count as the position in
                // labelImages; it advances on failed responses too, so later responses keep their
                // positions.
                var index = 0
                override fun onNext(t: StringDataResponse) {
                    if (t.code == 200) {
                        if (!TextUtils.isEmpty(t.data)) {
                            model.labelImages[index].url = t.data
                        }
                    }
                    index++
                }

                // An error in any label image upload still goes on to the preview, background
                // and board; the images not yet uploaded keep their old URLs.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    onComplete()
                }

                override fun onComplete() {
                    // Serializes after the last label image, so the board JSON holds the new image
                    // URLs even if the preview and background uploads fail.
                    labelBoardEntity.json = gson.toJson(model)
                    uploadAll
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : DefaultObserver<HttpResponse>() {
                            override fun onNext(t: HttpResponse) {
                                uploadLiveData.value = t
                                // The local copy is saved from the same entity, so it stores the
                                // uploaded URLs.
                                DataRepository.updateLocalLabelBoard(labelBoardEntity)
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                dismissDialog()
                            }

                            override fun onComplete() {
                                dismissDialog()
                            }
                        })
                }
            })
    }
}
