/*
 * Hosts a two-page template picker whose ViewPager and radio group stay in step: checking a radio
 * button moves the pager, and paging checks the matching button. Callers launch it for a result,
 * and initParam reads the passed board width into labelBoardWidth. The add button builds a blank
 * label sized from the stored label settings, serializes it into a new entity, hands it to the
 * label editor and closes this screen. Back, from either the toolbar button or the hardware key,
 * first leaves multi-select mode on the local page if it is on, and otherwise finishes.
 */
package com.symenex.print.ui.printer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup

import androidx.viewpager.widget.ViewPager

import com.symenex.base.base.BaseActivity
import com.symenex.data.DataRepository
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityTemplateBinding
import com.symenex.print.ui.adapter.TemplatePagerAdapter
import com.symenex.print.ui.printer.fragment.TemplateLocalFragment

class TemplateActivity : BaseActivity<PrintActivityTemplateBinding, TemplateViewModel>(),
   ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
   
   companion object {
      const val INTENT_BOARD_WIDTH = "board_width"
      /**
       * Uses startActivityForResult so the caller receives the outcome under requestCode; the
       * width travels as an int extra keyed by INTENT_BOARD_WIDTH.
       */
      fun start(activity: Activity, requestCode: Int, screenBoardWidth: Int) {
         val intent = Intent(activity, TemplateActivity::class.java)
         intent.putExtra(INTENT_BOARD_WIDTH, screenBoardWidth)
         activity.startActivityForResult(intent, requestCode)
      }
   }
   
   private var labelBoardWidth: Int = 0
   private var templatePagerAdapter: TemplatePagerAdapter? = null
   
   override fun initVariableId(): Int {
      return BR.viewmodel
   }
   
   override fun initContentView(savedInstanceState: Bundle?): Int {
      return R.layout.print_activity_template
   }
   
   override fun initParam() {
      super.initParam()
      // Falls back to 0 when the caller passed no width.
      labelBoardWidth = intent.getIntExtra(INTENT_BOARD_WIDTH, 0)
   }
   
   override fun initData() {
      super.initData()
      // clickBack depends on this adapter; if it is still null there, the !! throws inside
      // clickBack's try and the activity simply finishes.
      templatePagerAdapter = TemplatePagerAdapter(supportFragmentManager)
      binding.viewPager.adapter = templatePagerAdapter
      binding.viewPager.addOnPageChangeListener(this)
      binding.rgTemplate.setOnCheckedChangeListener(this)
   }
   
   fun clickAdd(view: View) {
      // 新建标签
      val labelBoardEntity = LabelBoardEntity()
      val labelBoard = LabelBoard()
      labelBoard.setSize(
         DataRepository.settingParam.labelWidth,
         DataRepository.settingParam.labelHeight
      )
      labelBoardEntity.json = labelBoard.toString()
      LabelEditActivity.start(this, labelBoardEntity)
      finish()
   }
   
   fun clickBack(view: View) {
      // 取消模版批量删除模式
      try {
         // Page 0 is treated as the local template fragment; a failed lookup or cast is caught and
         // printed, and the activity then finishes.
         val fragment = templatePagerAdapter!!.getItem(0) as TemplateLocalFragment
         if (fragment.isMultiSelectMode) {
            // Cancelling multi-select consumes the back press, so the activity stays open.
            fragment.onClickCancel(fragment.view)
            return
         }
      } catch (e: Exception) {
         e.printStackTrace()
      }
      finish()
   }
   
   // 返回键
   override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
      // Routes the hardware back key through clickBack so it behaves like the toolbar button;
      // returning true blocks the default finish.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         clickBack(binding.back)
         return true
      }
      return super.onKeyDown(keyCode, event)
   }
   
   override fun onPageSelected(position: Int) {
      // Any position other than 0 checks rbOnline.
      if (position == 0) {
         binding.rbLocal.isChecked = true
      } else {
         binding.rbOnline.isChecked = true
      }
   }
   
   override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
      // The two listeners feed each other: moving the pager fires onPageSelected, which checks the
      // button that is already checked, so the exchange stops there.
      if (checkedId == R.id.rb_local) {
         binding.viewPager.currentItem = 0
      } else if (checkedId == R.id.rb_online) {
         binding.viewPager.currentItem = 1
      }
   }
   
   override fun onPageScrollStateChanged(state: Int) {
   }
   
   override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
   ) {
   }
}
