/*
 * Shows the About screen as a divided vertical list whose rows are built from localized titles and
 * from values read through Controller, then rendered by AboutAdapter. onCreate must set controller
 * before getAboutOptions runs, because every row reads constants or settings through it. Each row
 * carries its AboutOption as its view tag, and one shared click listener acts on that option's
 * action. "send" opens an email composer through shareToGMail, "browse" opens WebPageActivity with
 * the option's title and url, and any other action shows a short toast.
 */
package com.driver.tripmastercameroon.modules.aboutModule

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.driver.tripmastercameroon.activities.BaseCompatActivity
import com.driver.tripmastercameroon.activities.WebPageActivity
import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.databinding.ActivityAboutBinding
import com.driver.tripmastercameroon.utils.Localizer

import java.util.ArrayList
import java.util.Locale

class AboutActivity : BaseCompatActivity() {
    private lateinit var controller: Controller
    private val tagStr = "AboutActivity"
    private lateinit var binding: ActivityAboutBinding
    var aboutOptions: ArrayList<AboutOption> = ArrayList()
    private lateinit var aboutAdapter: AboutAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be assigned before the adapter is built below, since getAboutOptions reads
        // constants and settings through it.
        controller = Controller.getInstance()

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvTitle.text = Localizer.getLocalizerString("k_1_s4_about")

        // legalClickListener is a property initialised at construction, so it already exists when
        // onCreate passes it here even though it is declared further down.
        aboutAdapter = AboutAdapter(aboutOptions = getAboutOptions(), context = this, itemClickListener = legalClickListener)
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = aboutAdapter
        }
    }

    private val legalClickListener = View.OnClickListener { v ->
        val clickedAboutOption = v.tag as? AboutOption
        if (clickedAboutOption != null) {
            when (clickedAboutOption.action) {
                "send" -> {
                    // Content is passed as empty, so the composer opens with only the recipient
                    // and subject filled.
                    shareToGMail(email = clickedAboutOption.email, subject = clickedAboutOption.subject, content = "")
                }
                "browse" -> {
                    val intent = Intent(this, WebPageActivity::class.java)
                    // The page to load and its heading travel as string extras keyed "title" and
                    // "url".
                    intent.putExtra("title", clickedAboutOption.title)
                    intent.putExtra("url", clickedAboutOption.url)
                    startActivity(intent)
                }
                else -> {
                    Toast.makeText(this, Localizer.getLocalizerString("k_r2_s11_no_detail_avail"), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Builds the rows in display order. Contact Us uses action "send" with the support email as
     * recipient. About Us and Privacy pass a settings value as their url and keep the default
     * "browse" action.
     */
    private fun getAboutOptions(): List<AboutOption> {
        val list = mutableListOf(
            AboutOption(
                Localizer.getLocalizerString("k_11_s4_a1_contact_us"),
                "",
                Localizer.getLocalizerString("k_9_s5_driver_support_subject"),
                controller.getConstantsValueForKeyEmpty("support_email"),
                "send"
            ),
            AboutOption(
                Localizer.getLocalizerString("k_r1_s3_about_us"),
                controller.getSettingsValueForKeyEmpty("enable_aboutus")
            ),
            AboutOption(
                Localizer.getLocalizerString("k_2_s4_privacy"),
                controller.getSettingsValueForKeyEmpty("enable_pp")
            )
        )
        // The switch is read from constants, while the chat row's url comes from the settings
        // value under the same key.
        val enableChat = controller.getConstantsValueForKey("enable_chat")
        // When the value equals "1", the chat row is inserted at index 1, giving contact, chat,
        // about, privacy. Any other value leaves the three rows as built.
        if (enableChat == "1") {
            list.add(1, AboutOption(
                Localizer.getLocalizerString("k_11_s4_chat_us"),
                controller.getSettingsValueForKeyEmpty("enable_chat")
            ))
        }
        return list
    }

    private fun shareToGMail(email: String = "", subject: String = "", content: String = "") {
        val emailIntent = Intent(android.content.Intent.ACTION_SEND)
        // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a
        // one-element array.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(email))
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content)

        // Lists every installed activity that can handle this plain-text send intent.
        val pmList: List<ResolveInfo> = packageManager.queryIntentActivities(emailIntent, 0)

        // Prefer the Gmail app when one of the resolved activities belongs to it
        var gmailResolveInfo: ResolveInfo? = null
        for (resolveInfo in pmList) {
            val packageName = resolveInfo.activityInfo.packageName
            // A match is a package ending in ".gm" or an activity name containing "gmail". The
            // loop never breaks, so the last match in the list wins.
            if (packageName.endsWith(".gm") ||
                    resolveInfo.activityInfo.name.lowercase(Locale.getDefault()).contains("gmail")) {
                gmailResolveInfo = resolveInfo
            }
        }
        // Without a match the intent stays implicit and the system picks the handler.
        if (gmailResolveInfo != null)
            emailIntent.setClassName(
                gmailResolveInfo.activityInfo.packageName,
                gmailResolveInfo.activityInfo.name
            )
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(emailIntent)
    }
}
