/*
 * A dialog for entering label text by speech. The text can be edited before it is passed to the
 * label listener. initData binds the views and listeners and shows the starting label.
 * onAttachedToWindow creates a recognizer that writes its results into the field and the label,
 * and onDetachedFromWindow stops and releases it. The speechParam map is shared between the
 * spinner, which writes "pid", and each recognition start, which reads it. The buttons shown
 * change with whether the field is empty.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer
import com.baidu.aip.asrwakeup3.core.recog.RecogResult
import com.baidu.aip.asrwakeup3.core.recog.listener.StatusRecogListener
import com.symenex.data.entity.LabelText
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogVoiceRecognizeBinding

class VoiceRecognizeDialog @JvmOverloads constructor(
    context: Context,
    labelListener: LabelEditDialog.LabelListener? = null,
    label: LabelText = LabelText()
) : LabelEditDialog<LabelText, PrintDialogVoiceRecognizeBinding>(context, labelListener, label),
    View.OnClickListener, AdapterView.OnItemSelectedListener {

    private lateinit var recognizeView: ImageView
    private lateinit var editText: EditText
    private lateinit var btnCancle: ImageView
    private lateinit var btnOk: TextView
    private lateinit var btnClear: TextView
    private lateinit var spinner: Spinner

    private var myRecognizer: MyRecognizer? = null
    /**
     * Passed whole to every start call. A spinner change applies to the next press, not to a
     * session already running.
     */
    private val speechParam = HashMap<String, Any>()

    init {
        speechParam["pid"] = 1537
        speechParam["accept-audio-volume"] = false
    }

    override fun initContentView() = R.layout.print_dialog_voice_recognize

    override fun initData() {
        recognizeView = binding.recognizeView
        spinner = binding.spinner
        editText = binding.edit1
        btnCancle = binding.btn1
        btnClear = binding.btn2
        btnOk = binding.btn3

        btnCancle.setOnClickListener(this)
        btnClear.setOnClickListener(this)
        btnOk.setOnClickListener(this)

        spinner.onItemSelectedListener = this

        // Pressing the microphone view starts speech recognition
        recognizeView.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                recognizeView.setBackgroundResource(R.color.print_colorPrimaryTransparent)
                // myRecognizer is null before attach and after detach, so a press then only
                // changes the background. The highlight stays until a final result resets it.
                myRecognizer?.start(speechParam)
            }
            // Returning true consumes every touch event, so the view never gets normal click
            // handling.
            true
        }

        editText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // With "" only the cancel button shows. After "a" is typed, cancel hides and clear and
            // OK appear. Every setText on the field passes through here too.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    btnCancle.visibility = View.VISIBLE
                    btnClear.visibility = View.GONE
                    btnOk.visibility = View.GONE
                } else {
                    btnCancle.visibility = View.GONE
                    btnClear.visibility = View.VISIBLE
                    btnOk.visibility = View.VISIBLE
                }
            }

        })

        // onSetLabel writes to editText, so it must run after editText is assigned above.
        onSetLabel(label)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new recognizer is built on each attach and released on detach, so it exists only while
        // the dialog is on screen.
        myRecognizer = MyRecognizer(context, object : StatusRecogListener() {
            override fun onAsrPartialResult(results: Array<out String>?, recogResult: RecogResult?) {
                super.onAsrPartialResult(results, recogResult)
                Log.i("ASR", results?.last() ?: "")
                // Shows the committed content plus the latest hypothesis without storing it.
                // Content "Box " with partial "one" displays "Box one".
                editText.setText("${label?.content}${results?.last()}")
            }

            override fun onAsrFinalResult(
                results: Array<out String>?,
                recogResult: RecogResult?
            ) {
                super.onAsrFinalResult(results, recogResult)
                recognizeView.setBackgroundResource(R.color.print_white)
                Log.i("ASRFinal", results?.last() ?: "")

                // Final text is appended to the stored content, so dictations add up. "Box "
                // followed by a final "one" leaves "Box one".
                label?.content = "${label?.content}${results?.last()}"
                editText.setText(label?.content)
            }
        })

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        myRecognizer?.stop()
        myRecognizer?.release()
        myRecognizer = null
    }

    override fun onSetLabel(label: LabelText?) {
        // A null argument becomes a fresh LabelText, so the following line and later reads have an
        // object.
        this.label = label ?: LabelText()
        editText.setText(this.label?.content)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn1 -> {
                dismiss()
            }
            R.id.btn2 -> {
                // Clearing the stored content too keeps later speech results from adding back the
                // old text.
                this.label?.content = ""
                editText.setText("")
            }

            R.id.btn3 -> {
                dismiss()

                // The check reads the stored content, not the field. Content is then replaced by
                // the field text with characters at or below space removed from both ends, before
                // the listener gets the label.
                if(labelListener != null && !TextUtils.isEmpty(label?.content)){
                    this.label?.apply {
                        content = editText.text.toString().trim { it <= ' ' }
                    }
                    labelListener?.onLabelUpdate(label)
                }
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, l: Long) {
        when (position) {
            0 ->
                speechParam["pid"] = 1537
            1 ->
                speechParam["pid"] = 17372
            else ->
                speechParam["pid"] = 1537

        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
