/*
 * Shows the onboarding intro screen: it plays an animated GIF asset through Fresco, fills in
 * localized texts and offers a language dropdown. The language list comes from the controller, and
 * the name matching the saved language code is displayed. Tapping the language row opens a
 * ListPopupWindow of names, and picking one stores that code in preferences and reapplies the app
 * language through Utils. The popup is kept in a field so a second tap closes the open one instead
 * of stacking another.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.databinding.FragmentIntroBinding
import com.driver.tripmastercameroon.model.LangModel
import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils
import com.facebook.drawee.backends.pipeline.Fresco

class OnBoardingFragment : Fragment() {
  /**
   * The binding is assigned in onCreateView and only read afterwards.
   */
  private lateinit var binding: FragmentIntroBinding
  private lateinit var controller: Controller
  private var popupWindow: ListPopupWindow? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is fetched in onCreate, which runs before onViewCreated uses it.
    controller = Controller.getInstance()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentIntroBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val url = Uri.parse("asset:///reg_bottom_bg.gif")

    // Autoplay starts the GIF as soon as the image is attached, with no extra call.
    val controller1 = Fresco.newDraweeControllerBuilder().setUri(url).setAutoPlayAnimations(true)
      .build()
    binding.ivIntroImage.setController(controller1)
    binding.ivForward.setText(Localizer.getLocalizerString("k_s10_gt_strtd"))
    binding.tvPageHeader.setText(Localizer.getLocalizerString("k_s6_dvr_hdg"))

    binding.ivForward.setOnClickListener {

    }
    //setup lang dropdown
    val llSelectLang: View = view.findViewById(R.id.llSelectLang)
    val tvLanguage: TextView = view.findViewById(R.id.tvLanguage)
    // This same list is later passed to the popup, so popup positions index straight into it.
    val list = controller.getLangList("1")
    var mCurLang = Controller.getInstance().pref.getSelectedLanguage("en")
    // Codes are compared case-insensitively and the first match wins. If none matches, tvLanguage
    // keeps its layout text.
    for (i in list.indices) {
      if (list[i].code.equals(mCurLang, true)) {
        tvLanguage.setText(list[i].name)
        break
      }
    }

    //cheks the size and then change the visiblity
    llSelectLang.setVisibility(if (list!!.size > 1) View.VISIBLE else View.GONE)

    llSelectLang.setOnClickListener {
      view1 ->  showListMenu(view1!!, list)
    }


  }


  private fun showListMenu(anchor: View, langs: List<LangModel>) {
    val context = context ?: return

    // A second tap on the row acts as a toggle, closing the visible popup and returning.
    if (popupWindow?.isShowing == true) {
      popupWindow?.dismiss()
      return
    }

    // A new popup is built on each open, and its adapter lists the names in the same order as
    // langs.
    popupWindow = ListPopupWindow(context).apply {
      val adapter = ArrayAdapter(
        context, R.layout.list_item_lang_drop_down, getLangNames(langs)
      )
      setAdapter(adapter)
      anchorView = anchor
      setDropDownGravity(Gravity.END)
      width = Utils.dpToPx(120f)
      // The clicked position is used as an index into langs, which works because the names were
      // built in that order.
      setOnItemClickListener { _, _, position, _ ->
        // update the selected language pref
        setLanguage(position, langs)
        popupWindow?.dismiss()
      }
    }
    popupWindow?.show()
  }

  fun setLanguage(position: Int, langList: List<LangModel>) {
    // A negative position, such as -1 for no selection, is ignored.
    if (position >= 0) {
      // select the new language
      val langCode = langList[position].code
      onSusscessSavedLanguageToServer(langCode)
    }
  }

  /**
   * The preference is written before applyAppLanguage is called. Only local storage and the
   * language refresh happen here.
   */
  private fun onSusscessSavedLanguageToServer(language: String) {
    Controller.getInstance().pref.setSelectedLanguage(language)
    Utils.applyAppLanguage(controller)
  }


  /**
   * Names are kept in input order so that list positions stay aligned with langs.
   */
  private fun getLangNames(langs: List<LangModel>): ArrayList<String> {
    val nameList: ArrayList<String> = ArrayList()
    for (langModel in langs) {
      nameList.add(langModel.name)
    }
    return nameList
  }


}
