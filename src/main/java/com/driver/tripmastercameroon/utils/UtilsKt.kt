/*
 * Stateless helpers shared across the app: showing and hiding the soft keyboard, clickable phrases
 * inside a TextView, a built-in table of country and calling codes with matching flag drawables,
 * runtime permission requests, location and notification checks, and opening system settings
 * screens. The country helpers form one chain. getCountryCodes builds the table anew on every
 * call, each lookup scans that new list for its first case-insensitive match, and
 * getFlagMasterResID turns an entry's two-letter code into a drawable ID. The companion object
 * keeps no fields, so calls can come in any order. The exception is the permission helpers, which
 * must run before the activity starts.
 */
package com.driver.tripmastercameroon.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.model.CountryCode
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no instance state. Every helper lives in the companion object, so callers write
 * UtilsKt.someHelper(...) without creating an instance.
 */
class UtilsKt {
    companion object {

        /**
         * Calendar.timeInMillis counts milliseconds since the epoch, and that count does not
         * depend on the time zone, so asking for UTC leaves the number unchanged. It is returned
         * as a decimal string rather than a Long, so callers that need arithmetic must parse it
         * back.
         */
        fun getCurrentGMTTimeInMills(): String {
            return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis.toString()
        }

        /**
         * Does nothing when activity is null. hideSoftInputFromWindow finds the keyboard to close
         * through a window token rather than through the view itself, so any view's token can
         * serve here.
         */
        fun hideKeyboard(activity: Activity?) {
            activity?.let { activity ->
                val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, a new View stands in so the call still has a view to
                // read a token from. A view that is not attached to a window reports a null token.
                val currentFocusedView = activity.currentFocus ?: View(activity)
                // The flags value 0 sets no extra conditions on hiding.
                inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
            }
        }

        /**
         * Shows the keyboard for whatever view holds focus, using SHOW_FORCED. If activity is null
         * or no view has focus, nothing happens, so the caller must focus a field before calling
         * this.
         */
        fun showKeyboard(activity: Activity?) {
            activity?.let {
                val im = it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                it.currentFocus?.let { focused -> im.showSoftInput(focused, InputMethodManager.SHOW_FORCED) }
            }
        }

        /**
         * Same as the single-argument form, but it targets the given view instead of the focused
         * one and passes SHOW_IMPLICIT, a weaker request than SHOW_FORCED. A null activity or a
         * null view makes it a no-op.
         */
        fun showKeyboard(activity: Activity?, editText: View?) {
            activity?.let {
                val im = it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                editText?.let { nonNullView ->
                    im.showSoftInput(nonNullView, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }

        /**
         * Puts myClickableSpan[i] over highlighted[i] inside fullText, pairing the two arrays by
         * index. myClickableSpan must therefore have at least as many entries as highlighted, or
         * the loop throws ArrayIndexOutOfBoundsException. Extra spans are ignored. Only the first
         * occurrence of each phrase gets a span, so a phrase that appears twice is clickable in
         * one place only.
         */
        fun customTextView(
            view: TextView, fullText: String, highlighted: Array<String>, myClickableSpan: Array<MyClickableSpan>
        ) {
            // The builder copies fullText, so offsets found with fullText.indexOf line up with
            // positions in ss.
            val ss = SpannableStringBuilder(fullText)
            for (i in highlighted.indices) {
                // The span covers the range from the phrase's first index up to, but not
                // including, that index plus its length. Example: fullText "Accept Terms and
                // Privacy" with highlighted "Terms" gives start 7 and end 12. A phrase missing
                // from fullText makes indexOf return -1, and setSpan throws on a negative start.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the
                // span.
                ss.setSpan(
                    myClickableSpan[i],
                    fullText.indexOf(highlighted[i]),
                    fullText.indexOf(highlighted[i]) + highlighted[i].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The text is assigned only after every span is attached, so the view receives the
            // finished styled text in one step.
            view.text = ss
            // Without LinkMovementMethod the TextView does not pass taps on to clickable spans, so
            // the styled phrases would show but would not respond to touch.
            view.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Single-phrase form of the method above. It puts one span over the first occurrence of
         * highlighted and fails the same way when the phrase is missing, because indexOf gives -1.
         */
        fun customTextView(
            view: TextView, fullText: String, highlighted: String, myClickableSpan: MyClickableSpan?
        ) {
            val ss = SpannableStringBuilder(fullText)
            ss.setSpan(
                myClickableSpan,
                fullText.indexOf(highlighted),
                fullText.indexOf(highlighted) + highlighted.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = ss
            view.movementMethod = LinkMovementMethod.getInstance()
        }


        /**
         * Returns a new mutable list on every call. A caller can sort or edit its copy without
         * affecting other callers, but every lookup below rebuilds all entries before it scans
         * them.
         */
        fun getCountryCodes(): MutableList<CountryCode> {
            // The ArrayList keeps insertion order, and the lookups below depend on that order when
            // several entries share a code.
            val callingCodeList: MutableList<CountryCode> = ArrayList()
            // Each entry passes a lowercase two-letter code, a calling code written as bare digits
            // with no plus sign, a display name, and -99 as its last argument. The two-letter code
            // is what checkCountryISOForCountryCode, getCountryCodeUsingIsoCode and
            // getFlagMasterResID match on. The digits are what getCountryCodeUsingCode matches on.
            callingCodeList.add(CountryCode("ad", "376", "Andorra", -99))
            callingCodeList.add(CountryCode("ae", "971", "United Arab Emirates (UAE)", -99))
            callingCodeList.add(CountryCode("af", "93", "Afghanistan", -99))
            // This is the first entry with calling code "1". getCountryCodeUsingCode("1") stops
            // here, so it returns this entry rather than Canada, the United States or any later
            // entry with code "1".
            callingCodeList.add(CountryCode("ag", "1", "Antigua and Barbuda", -99))
            callingCodeList.add(CountryCode("ai", "1", "Anguilla", -99))
            callingCodeList.add(CountryCode("al", "355", "Albania", -99))
            callingCodeList.add(CountryCode("am", "374", "Armenia", -99))
            callingCodeList.add(CountryCode("ao", "244", "Angola", -99))
            callingCodeList.add(CountryCode("aq", "672", "Antarctica", -99))
            callingCodeList.add(CountryCode("ar", "54", "Argentina", -99))
            callingCodeList.add(CountryCode("as", "1", "American Samoa", -99))
            callingCodeList.add(CountryCode("at", "43", "Austria", -99))
            // Calling code "61" is shared with "cc" and "cx" further down. This entry comes first,
            // so a lookup of "61" by calling code returns Australia.
            callingCodeList.add(CountryCode("au", "61", "Australia", -99))
            callingCodeList.add(CountryCode("aw", "297", "Aruba", -99))
            // Calling code "358" is shared with "fi" further down. A lookup of "358" by calling
            // code returns this earlier entry, not Finland.
            callingCodeList.add(CountryCode("ax", "358", "\u00c5land Islands", -99))
            callingCodeList.add(CountryCode("az", "994", "Azerbaijan", -99))
            callingCodeList.add(CountryCode("ba", "387", "Bosnia And Herzegovina", -99))
            callingCodeList.add(CountryCode("bb", "1", "Barbados", -99))
            callingCodeList.add(CountryCode("bd", "880", "Bangladesh", -99))
            callingCodeList.add(CountryCode("be", "32", "Belgium", -99))
            callingCodeList.add(CountryCode("bf", "226", "Burkina Faso", -99))
            callingCodeList.add(CountryCode("bg", "359", "Bulgaria", -99))
            callingCodeList.add(CountryCode("bh", "973", "Bahrain", -99))
            callingCodeList.add(CountryCode("bi", "257", "Burundi", -99))
            callingCodeList.add(CountryCode("bj", "229", "Benin", -99))
            callingCodeList.add(CountryCode("bl", "590", "Saint Barth\u00e9lemy", -99))
            callingCodeList.add(CountryCode("bm", "1", "Bermuda", -99))
            callingCodeList.add(CountryCode("bn", "673", "Brunei Darussalam", -99))
            callingCodeList.add(CountryCode("bo", "591", "Bolivia, Plurinational State Of", -99))
            callingCodeList.add(CountryCode("br", "55", "Brazil", -99))
            callingCodeList.add(CountryCode("bs", "1", "Bahamas", -99))
            callingCodeList.add(CountryCode("bt", "975", "Bhutan", -99))
            callingCodeList.add(CountryCode("bw", "267", "Botswana", -99))
            callingCodeList.add(CountryCode("by", "375", "Belarus", -99))
            callingCodeList.add(CountryCode("bz", "501", "Belize", -99))
            callingCodeList.add(CountryCode("ca", "1", "Canada", -99))
            callingCodeList.add(CountryCode("cc", "61", "Cocos (keeling) Islands", -99))
            callingCodeList.add(CountryCode("cd", "243", "Congo, The Democratic Republic Of The", -99))
            callingCodeList.add(CountryCode("cf", "236", "Central African Republic", -99))
            callingCodeList.add(CountryCode("cg", "242", "Congo", -99))
            callingCodeList.add(CountryCode("ch", "41", "Switzerland", -99))
            callingCodeList.add(CountryCode("ci", "225", "C\u00f4te D'ivoire", -99))
            callingCodeList.add(CountryCode("ck", "682", "Cook Islands", -99))
            callingCodeList.add(CountryCode("cl", "56", "Chile", -99))
            // Two-letter code "cm" with calling code "237". Auto-detection with manualFlagCode
            // "CM" resolves to this entry because the match ignores case.
            callingCodeList.add(CountryCode("cm", "237", "Cameroon", -99))
            callingCodeList.add(CountryCode("cn", "86", "China", -99))
            callingCodeList.add(CountryCode("co", "57", "Colombia", -99))
            callingCodeList.add(CountryCode("cr", "506", "Costa Rica", -99))
            callingCodeList.add(CountryCode("cu", "53", "Cuba", -99))
            callingCodeList.add(CountryCode("cv", "238", "Cape Verde", -99))
            callingCodeList.add(CountryCode("cw", "599", "Cura\u00e7ao", -99))
            callingCodeList.add(CountryCode("cx", "61", "Christmas Island", -99))
            callingCodeList.add(CountryCode("cy", "357", "Cyprus", -99))
            callingCodeList.add(CountryCode("cz", "420", "Czech Republic", -99))
            callingCodeList.add(CountryCode("de", "49", "Germany", -99))
            callingCodeList.add(CountryCode("dj", "253", "Djibouti", -99))
            callingCodeList.add(CountryCode("dk", "45", "Denmark", -99))
            callingCodeList.add(CountryCode("dm", "1", "Dominica", -99))
            callingCodeList.add(CountryCode("do", "1", "Dominican Republic", -99))
            callingCodeList.add(CountryCode("dz", "213", "Algeria", -99))
            callingCodeList.add(CountryCode("ec", "593", "Ecuador", -99))
            callingCodeList.add(CountryCode("ee", "372", "Estonia", -99))
            callingCodeList.add(CountryCode("eg", "20", "Egypt", -99))
            callingCodeList.add(CountryCode("er", "291", "Eritrea", -99))
            callingCodeList.add(CountryCode("es", "34", "Spain", -99))
            callingCodeList.add(CountryCode("et", "251", "Ethiopia", -99))
            callingCodeList.add(CountryCode("fi", "358", "Finland", -99))
            callingCodeList.add(CountryCode("fj", "679", "Fiji", -99))
            callingCodeList.add(CountryCode("fk", "500", "Falkland Islands (malvinas)", -99))
            callingCodeList.add(CountryCode("fm", "691", "Micronesia, Federated States Of", -99))
            callingCodeList.add(CountryCode("fo", "298", "Faroe Islands", -99))
            callingCodeList.add(CountryCode("fr", "33", "France", -99))
            callingCodeList.add(CountryCode("ga", "241", "Gabon", -99))
            // Calling code "44" appears again for "im" and "je". A lookup of "44" by calling code
            // returns this entry because it is listed first.
            callingCodeList.add(CountryCode("gb", "44", "United Kingdom", -99))
            callingCodeList.add(CountryCode("gd", "1", "Grenada", -99))
            callingCodeList.add(CountryCode("ge", "995", "Georgia", -99))
            callingCodeList.add(CountryCode("gf", "594", "French Guyana", -99))
            callingCodeList.add(CountryCode("gh", "233", "Ghana", -99))
            callingCodeList.add(CountryCode("gi", "350", "Gibraltar", -99))
            callingCodeList.add(CountryCode("gl", "299", "Greenland", -99))
            callingCodeList.add(CountryCode("gm", "220", "Gambia", -99))
            callingCodeList.add(CountryCode("gn", "224", "Guinea", -99))
            callingCodeList.add(CountryCode("gp", "450", "Guadeloupe", -99))
            callingCodeList.add(CountryCode("gq", "240", "Equatorial Guinea", -99))
            callingCodeList.add(CountryCode("gr", "30", "Greece", -99))
            callingCodeList.add(CountryCode("gt", "502", "Guatemala", -99))
            callingCodeList.add(CountryCode("gu", "1", "Guam", -99))
            callingCodeList.add(CountryCode("gw", "245", "Guinea-bissau", -99))
            callingCodeList.add(CountryCode("gy", "592", "Guyana", -99))
            callingCodeList.add(CountryCode("hk", "852", "Hong Kong", -99))
            callingCodeList.add(CountryCode("hn", "504", "Honduras", -99))
            callingCodeList.add(CountryCode("hr", "385", "Croatia", -99))
            callingCodeList.add(CountryCode("ht", "509", "Haiti", -99))
            callingCodeList.add(CountryCode("hu", "36", "Hungary", -99))
            callingCodeList.add(CountryCode("id", "62", "Indonesia", -99))
            callingCodeList.add(CountryCode("ie", "353", "Ireland", -99))
            callingCodeList.add(CountryCode("il", "972", "Israel", -99))
            callingCodeList.add(CountryCode("im", "44", "Isle Of Man", -99))
            callingCodeList.add(CountryCode("is", "354", "Iceland", -99))
            callingCodeList.add(CountryCode("in", "91", "India", -99))
            callingCodeList.add(CountryCode("io", "246", "British Indian Ocean Territory", -99))
            callingCodeList.add(CountryCode("iq", "964", "Iraq", -99))
            callingCodeList.add(CountryCode("ir", "98", "Iran, Islamic Republic Of", -99))
            callingCodeList.add(CountryCode("it", "39", "Italy", -99))
            callingCodeList.add(CountryCode("je", "44", "Jersey ", -99))
            callingCodeList.add(CountryCode("jm", "1", "Jamaica", -99))
            callingCodeList.add(CountryCode("jo", "962", "Jordan", -99))
            callingCodeList.add(CountryCode("jp", "81", "Japan", -99))
            callingCodeList.add(CountryCode("ke", "254", "Kenya", -99))
            callingCodeList.add(CountryCode("kg", "996", "Kyrgyzstan", -99))
            callingCodeList.add(CountryCode("kh", "855", "Cambodia", -99))
            callingCodeList.add(CountryCode("ki", "686", "Kiribati", -99))
            callingCodeList.add(CountryCode("km", "269", "Comoros", -99))
            callingCodeList.add(CountryCode("kn", "1", "Saint Kitts and Nevis", -99))
            callingCodeList.add(CountryCode("kp", "850", "North Korea", -99))
            callingCodeList.add(CountryCode("kr", "82", "South Korea", -99))
            callingCodeList.add(CountryCode("kw", "965", "Kuwait", -99))
            callingCodeList.add(CountryCode("ky", "1", "Cayman Islands", -99))
            // Calling code "7" is shared with "ru" further down. A lookup of "7" by calling code
            // reaches this entry first and returns Kazakhstan.
            callingCodeList.add(CountryCode("kz", "7", "Kazakhstan", -99))
            callingCodeList.add(CountryCode("la", "856", "Lao People's Democratic Republic", -99))
            callingCodeList.add(CountryCode("lb", "961", "Lebanon", -99))
            callingCodeList.add(CountryCode("lc", "1", "Saint Lucia", -99))
            callingCodeList.add(CountryCode("li", "423", "Liechtenstein", -99))
            callingCodeList.add(CountryCode("lk", "94", "Sri Lanka", -99))
            callingCodeList.add(CountryCode("lr", "231", "Liberia", -99))
            callingCodeList.add(CountryCode("ls", "266", "Lesotho", -99))
            callingCodeList.add(CountryCode("lt", "370", "Lithuania", -99))
            callingCodeList.add(CountryCode("lu", "352", "Luxembourg", -99))
            callingCodeList.add(CountryCode("lv", "371", "Latvia", -99))
            callingCodeList.add(CountryCode("ly", "218", "Libya", -99))
            callingCodeList.add(CountryCode("ma", "212", "Morocco", -99))
            callingCodeList.add(CountryCode("mc", "377", "Monaco", -99))
            callingCodeList.add(CountryCode("md", "373", "Moldova, Republic Of", -99))
            callingCodeList.add(CountryCode("me", "382", "Montenegro", -99))
            callingCodeList.add(CountryCode("mf", "590", "Saint Martin", -99))
            callingCodeList.add(CountryCode("mg", "261", "Madagascar", -99))
            callingCodeList.add(CountryCode("mh", "692", "Marshall Islands", -99))
            callingCodeList.add(CountryCode("mk", "389", "Macedonia (FYROM)", -99))
            callingCodeList.add(CountryCode("ml", "223", "Mali", -99))
            callingCodeList.add(CountryCode("mm", "95", "Myanmar", -99))
            callingCodeList.add(CountryCode("mn", "976", "Mongolia", -99))
            callingCodeList.add(CountryCode("mo", "853", "Macau", -99))
            callingCodeList.add(CountryCode("mp", "1", "Northern Mariana Islands", -99))
            callingCodeList.add(CountryCode("mq", "596", "Martinique", -99))
            callingCodeList.add(CountryCode("mr", "222", "Mauritania", -99))
            callingCodeList.add(CountryCode("ms", "1", "Montserrat", -99))
            callingCodeList.add(CountryCode("mt", "356", "Malta", -99))
            callingCodeList.add(CountryCode("mu", "230", "Mauritius", -99))
            callingCodeList.add(CountryCode("mv", "960", "Maldives", -99))
            callingCodeList.add(CountryCode("mw", "265", "Malawi", -99))
            callingCodeList.add(CountryCode("mx", "52", "Mexico", -99))
            callingCodeList.add(CountryCode("my", "60", "Malaysia", -99))
            callingCodeList.add(CountryCode("mz", "258", "Mozambique", -99))
            callingCodeList.add(CountryCode("na", "264", "Namibia", -99))
            callingCodeList.add(CountryCode("nc", "687", "New Caledonia", -99))
            callingCodeList.add(CountryCode("ne", "227", "Niger", -99))
            callingCodeList.add(CountryCode("nf", "672", "Norfolk Islands", -99))
            callingCodeList.add(CountryCode("ng", "234", "Nigeria", -99))
            callingCodeList.add(CountryCode("ni", "505", "Nicaragua", -99))
            callingCodeList.add(CountryCode("nl", "31", "Netherlands", -99))
            callingCodeList.add(CountryCode("no", "47", "Norway", -99))
            callingCodeList.add(CountryCode("np", "977", "Nepal", -99))
            callingCodeList.add(CountryCode("nr", "674", "Nauru", -99))
            callingCodeList.add(CountryCode("nu", "683", "Niue", -99))
            callingCodeList.add(CountryCode("nz", "64", "New Zealand", -99))
            callingCodeList.add(CountryCode("om", "968", "Oman", -99))
            callingCodeList.add(CountryCode("pa", "507", "Panama", -99))
            callingCodeList.add(CountryCode("pe", "51", "Peru", -99))
            callingCodeList.add(CountryCode("pf", "689", "French Polynesia", -99))
            callingCodeList.add(CountryCode("pg", "675", "Papua New Guinea", -99))
            callingCodeList.add(CountryCode("ph", "63", "Philippines", -99))
            callingCodeList.add(CountryCode("pk", "92", "Pakistan", -99))
            callingCodeList.add(CountryCode("pl", "48", "Poland", -99))
            callingCodeList.add(CountryCode("pm", "508", "Saint Pierre And Miquelon", -99))
            callingCodeList.add(CountryCode("pn", "870", "Pitcairn Islands", -99))
            callingCodeList.add(CountryCode("pr", "1", "Puerto Rico", -99))
            callingCodeList.add(CountryCode("ps", "970", "Palestine", -99))
            callingCodeList.add(CountryCode("pt", "351", "Portugal", -99))
            callingCodeList.add(CountryCode("pw", "680", "Palau", -99))
            callingCodeList.add(CountryCode("py", "595", "Paraguay", -99))
            callingCodeList.add(CountryCode("qa", "974", "Qatar", -99))
            // Calling code "262" is also used by "yt" further down. A lookup of "262" by calling
            // code returns this earlier entry.
            callingCodeList.add(CountryCode("re", "262", "R\u00e9union", -99))
            callingCodeList.add(CountryCode("ro", "40", "Romania", -99))
            callingCodeList.add(CountryCode("rs", "381", "Serbia", -99))
            callingCodeList.add(CountryCode("ru", "7", "Russian Federation", -99))
            callingCodeList.add(CountryCode("rw", "250", "Rwanda", -99))
            callingCodeList.add(CountryCode("sa", "966", "Saudi Arabia", -99))
            callingCodeList.add(CountryCode("sb", "677", "Solomon Islands", -99))
            callingCodeList.add(CountryCode("sc", "248", "Seychelles", -99))
            callingCodeList.add(CountryCode("sd", "249", "Sudan", -99))
            callingCodeList.add(CountryCode("se", "46", "Sweden", -99))
            callingCodeList.add(CountryCode("sg", "65", "Singapore", -99))
            callingCodeList.add(CountryCode("sh", "290", "Saint Helena, Ascension And Tristan Da Cunha", -99))
            callingCodeList.add(CountryCode("si", "386", "Slovenia", -99))
            callingCodeList.add(CountryCode("sk", "421", "Slovakia", -99))
            callingCodeList.add(CountryCode("sl", "232", "Sierra Leone", -99))
            callingCodeList.add(CountryCode("sm", "378", "San Marino", -99))
            callingCodeList.add(CountryCode("sn", "221", "Senegal", -99))
            callingCodeList.add(CountryCode("so", "252", "Somalia", -99))
            callingCodeList.add(CountryCode("sr", "597", "Suriname", -99))
            callingCodeList.add(CountryCode("ss", "211", "South Sudan", -99))
            callingCodeList.add(CountryCode("st", "239", "Sao Tome And Principe", -99))
            callingCodeList.add(CountryCode("sv", "503", "El Salvador", -99))
            callingCodeList.add(CountryCode("sx", "1", "Sint Maarten", -99))
            callingCodeList.add(CountryCode("sy", "963", "Syrian Arab Republic", -99))
            callingCodeList.add(CountryCode("sz", "268", "Swaziland", -99))
            callingCodeList.add(CountryCode("tc", "1", "Turks and Caicos Islands", -99))
            callingCodeList.add(CountryCode("td", "235", "Chad", -99))
            callingCodeList.add(CountryCode("tg", "228", "Togo", -99))
            callingCodeList.add(CountryCode("th", "66", "Thailand", -99))
            callingCodeList.add(CountryCode("tj", "992", "Tajikistan", -99))
            callingCodeList.add(CountryCode("tk", "690", "Tokelau", -99))
            callingCodeList.add(CountryCode("tl", "670", "Timor-leste", -99))
            callingCodeList.add(CountryCode("tm", "993", "Turkmenistan", -99))
            callingCodeList.add(CountryCode("tn", "216", "Tunisia", -99))
            callingCodeList.add(CountryCode("to", "676", "Tonga", -99))
            callingCodeList.add(CountryCode("tr", "90", "Turkey", -99))
            callingCodeList.add(CountryCode("tt", "1", "Trinidad &amp; Tobago", -99))
            callingCodeList.add(CountryCode("tv", "688", "Tuvalu", -99))
            callingCodeList.add(CountryCode("tw", "886", "Taiwan", -99))
            callingCodeList.add(CountryCode("tz", "255", "Tanzania, United Republic Of", -99))
            callingCodeList.add(CountryCode("ua", "380", "Ukraine", -99))
            callingCodeList.add(CountryCode("ug", "256", "Uganda", -99))
            callingCodeList.add(CountryCode("us", "1", "United States", -99))
            callingCodeList.add(CountryCode("uy", "598", "Uruguay", -99))
            callingCodeList.add(CountryCode("uz", "998", "Uzbekistan", -99))
            callingCodeList.add(CountryCode("va", "379", "Holy See (vatican City State)", -99))
            callingCodeList.add(CountryCode("vc", "1", "Saint Vincent &amp; The Grenadines", -99))
            callingCodeList.add(CountryCode("ve", "58", "Venezuela, Bolivarian Republic Of", -99))
            callingCodeList.add(CountryCode("vg", "1", "British Virgin Islands", -99))
            callingCodeList.add(CountryCode("vi", "1", "US Virgin Islands", -99))
            callingCodeList.add(CountryCode("vn", "84", "Vietnam", -99))
            callingCodeList.add(CountryCode("vu", "678", "Vanuatu", -99))
            callingCodeList.add(CountryCode("wf", "681", "Wallis And Futuna", -99))
            callingCodeList.add(CountryCode("ws", "685", "Samoa", -99))
            callingCodeList.add(CountryCode("xk", "383", "Kosovo", -99))
            callingCodeList.add(CountryCode("ye", "967", "Yemen", -99))
            callingCodeList.add(CountryCode("yt", "262", "Mayotte", -99))
            callingCodeList.add(CountryCode("za", "27", "South Africa", -99))
            callingCodeList.add(CountryCode("zm", "260", "Zambia", -99))
            callingCodeList.add(CountryCode("zw", "263", "Zimbabwe", -99))
            // The caller owns the returned list. Nothing here keeps a reference to it.
            return callingCodeList
        }


        /**
         * Maps an entry's two-letter code to its flag drawable ID. The code is lowercased first,
         * so "CM" and "cm" reach the same branch. Any code without a branch falls through to
         * flag_transparent, so the method always returns a usable drawable ID and never throws for
         * an unknown code. Adding a country to getCountryCodes needs a branch here as well, or it
         * shows the transparent flag.
         */
        fun getFlagMasterResID(countryCode: CountryCode): Int {
            // The lowercasing uses the device's default locale. The branch keys are plain
            // lowercase ASCII pairs.
            return when (countryCode.codeStr.lowercase(Locale.getDefault())) {
                "ad" -> R.drawable.flag_andorra
                "ae" -> R.drawable.flag_uae
                "af" -> R.drawable.flag_afghanistan
                "ag" -> R.drawable.flag_antigua_and_barbuda
                "ai" -> R.drawable.flag_anguilla
                "al" -> R.drawable.flag_albania
                "am" -> R.drawable.flag_armenia
                "ao" -> R.drawable.flag_angola
                "aq" -> R.drawable.flag_antarctica
                "ar" -> R.drawable.flag_argentina
                "as" -> R.drawable.flag_american_samoa
                "at" -> R.drawable.flag_austria
                "au" -> R.drawable.flag_australia
                "aw" -> R.drawable.flag_aruba
                "ax" -> R.drawable.flag_aland
                "az" -> R.drawable.flag_azerbaijan
                "ba" -> R.drawable.flag_bosnia
                "bb" -> R.drawable.flag_barbados
                "bd" -> R.drawable.flag_bangladesh
                "be" -> R.drawable.flag_belgium
                "bf" -> R.drawable.flag_burkina_faso
                "bg" -> R.drawable.flag_bulgaria
                "bh" -> R.drawable.flag_bahrain
                "bi" -> R.drawable.flag_burundi
                "bj" -> R.drawable.flag_benin
                "bl" -> R.drawable.flag_saint_barthelemy
                "bm" -> R.drawable.flag_bermuda
                "bn" -> R.drawable.flag_brunei
                "bo" -> R.drawable.flag_bolivia
                "br" -> R.drawable.flag_brazil
                "bs" -> R.drawable.flag_bahamas
                "bt" -> R.drawable.flag_bhutan
                "bw" -> R.drawable.flag_botswana
                "by" -> R.drawable.flag_belarus
                "bz" -> R.drawable.flag_belize
                "ca" -> R.drawable.flag_canada
                "cc" -> R.drawable.flag_cocos
                "cd" -> R.drawable.flag_democratic_republic_of_the_congo
                "cf" -> R.drawable.flag_central_african_republic
                "cg" -> R.drawable.flag_republic_of_the_congo
                "ch" -> R.drawable.flag_switzerland
                "ci" -> R.drawable.flag_cote_divoire
                "ck" -> R.drawable.flag_cook_islands
                "cl" -> R.drawable.flag_chile
                "cm" -> R.drawable.flag_cameroon
                "cn" -> R.drawable.flag_china
                "co" -> R.drawable.flag_colombia
                "cr" -> R.drawable.flag_costa_rica
                "cu" -> R.drawable.flag_cuba
                "cv" -> R.drawable.flag_cape_verde
                "cw" -> R.drawable.flag_curacao
                "cx" -> R.drawable.flag_christmas_island
                "cy" -> R.drawable.flag_cyprus
                "cz" -> R.drawable.flag_czech_republic
                "de" -> R.drawable.flag_germany
                "dj" -> R.drawable.flag_djibouti
                "dk" -> R.drawable.flag_denmark
                "dm" -> R.drawable.flag_dominica
                "do" -> R.drawable.flag_dominican_republic
                "dz" -> R.drawable.flag_algeria
                "ec" -> R.drawable.flag_ecuador
                "ee" -> R.drawable.flag_estonia
                "eg" -> R.drawable.flag_egypt
                "er" -> R.drawable.flag_eritrea
                "es" -> R.drawable.flag_spain
                "et" -> R.drawable.flag_ethiopia
                "fi" -> R.drawable.flag_finland
                "fj" -> R.drawable.flag_fiji
                "fk" -> R.drawable.flag_falkland_islands
                "fm" -> R.drawable.flag_micronesia
                "fo" -> R.drawable.flag_faroe_islands
                "fr" -> R.drawable.flag_france
                "ga" -> R.drawable.flag_gabon
                "gb" -> R.drawable.flag_united_kingdom
                "gd" -> R.drawable.flag_grenada
                "ge" -> R.drawable.flag_georgia
                "gf" -> R.drawable.flag_guyane
                "gg" -> R.drawable.flag_guernsey
                "gh" -> R.drawable.flag_ghana
                "gi" -> R.drawable.flag_gibraltar
                "gl" -> R.drawable.flag_greenland
                "gm" -> R.drawable.flag_gambia
                "gn" -> R.drawable.flag_guinea
                "gp" -> R.drawable.flag_guadeloupe
                "gq" -> R.drawable.flag_equatorial_guinea
                "gr" -> R.drawable.flag_greece
                "gt" -> R.drawable.flag_guatemala
                "gu" -> R.drawable.flag_guam
                "gw" -> R.drawable.flag_guinea_bissau
                "gy" -> R.drawable.flag_guyana
                "hk" -> R.drawable.flag_hong_kong
                "hn" -> R.drawable.flag_honduras
                "hr" -> R.drawable.flag_croatia
                "ht" -> R.drawable.flag_haiti
                "hu" -> R.drawable.flag_hungary
                "id" -> R.drawable.flag_indonesia
                "ie" -> R.drawable.flag_ireland
                "il" -> R.drawable.flag_israel
                "im" -> R.drawable.flag_isleof_man
                "in" -> R.drawable.flag_india
                "io" -> R.drawable.flag_british_indian_ocean_territory
                "iq" -> R.drawable.flag_iraq_new
                "ir" -> R.drawable.flag_iran
                "is" -> R.drawable.flag_iceland
                "it" -> R.drawable.flag_italy
                "je" -> R.drawable.flag_jersey
                "jm" -> R.drawable.flag_jamaica
                "jo" -> R.drawable.flag_jordan
                "jp" -> R.drawable.flag_japan
                "ke" -> R.drawable.flag_kenya
                "kg" -> R.drawable.flag_kyrgyzstan
                "kh" -> R.drawable.flag_cambodia
                "ki" -> R.drawable.flag_kiribati
                "km" -> R.drawable.flag_comoros
                "kn" -> R.drawable.flag_saint_kitts_and_nevis
                "kp" -> R.drawable.flag_north_korea
                "kr" -> R.drawable.flag_south_korea
                "kw" -> R.drawable.flag_kuwait
                "ky" -> R.drawable.flag_cayman_islands
                "kz" -> R.drawable.flag_kazakhstan
                "la" -> R.drawable.flag_laos
                "lb" -> R.drawable.flag_lebanon
                "lc" -> R.drawable.flag_saint_lucia
                "li" -> R.drawable.flag_liechtenstein
                "lk" -> R.drawable.flag_sri_lanka
                "lr" -> R.drawable.flag_liberia
                "ls" -> R.drawable.flag_lesotho
                "lt" -> R.drawable.flag_lithuania
                "lu" -> R.drawable.flag_luxembourg
                "lv" -> R.drawable.flag_latvia
                "ly" -> R.drawable.flag_libya
                "ma" -> R.drawable.flag_morocco
                "mc" -> R.drawable.flag_monaco
                "md" -> R.drawable.flag_moldova
                "me" -> R.drawable.flag_of_montenegro
                "mf" -> R.drawable.flag_saint_martin
                "mg" -> R.drawable.flag_madagascar
                "mh" -> R.drawable.flag_marshall_islands
                "mk" -> R.drawable.flag_macedonia
                "ml" -> R.drawable.flag_mali
                "mm" -> R.drawable.flag_myanmar
                "mn" -> R.drawable.flag_mongolia
                "mo" -> R.drawable.flag_macao
                "mp" -> R.drawable.flag_northern_mariana_islands
                "mq" -> R.drawable.flag_martinique
                "mr" -> R.drawable.flag_mauritania
                "ms" -> R.drawable.flag_montserrat
                "mt" -> R.drawable.flag_malta
                "mu" -> R.drawable.flag_mauritius
                "mv" -> R.drawable.flag_maldives
                "mw" -> R.drawable.flag_malawi
                "mx" -> R.drawable.flag_mexico
                "my" -> R.drawable.flag_malaysia
                "mz" -> R.drawable.flag_mozambique
                "na" -> R.drawable.flag_namibia
                "nc" -> R.drawable.flag_new_caledonia
                "ne" -> R.drawable.flag_niger
                "nf" -> R.drawable.flag_norfolk_island
                "ng" -> R.drawable.flag_nigeria
                "ni" -> R.drawable.flag_nicaragua
                "nl" -> R.drawable.flag_netherlands
                "no" -> R.drawable.flag_norway
                "np" -> R.drawable.flag_nepal
                "nr" -> R.drawable.flag_nauru
                "nu" -> R.drawable.flag_niue
                "nz" -> R.drawable.flag_new_zealand
                "om" -> R.drawable.flag_oman
                "pa" -> R.drawable.flag_panama
                "pe" -> R.drawable.flag_peru
                "pf" -> R.drawable.flag_french_polynesia
                "pg" -> R.drawable.flag_papua_new_guinea
                "ph" -> R.drawable.flag_philippines
                "pk" -> R.drawable.flag_pakistan
                "pl" -> R.drawable.flag_poland
                "pm" -> R.drawable.flag_saint_pierre
                "pn" -> R.drawable.flag_pitcairn_islands
                "pr" -> R.drawable.flag_puerto_rico
                "ps" -> R.drawable.flag_palestine
                "pt" -> R.drawable.flag_portugal
                "pw" -> R.drawable.flag_palau
                "py" -> R.drawable.flag_paraguay
                "qa" -> R.drawable.flag_qatar
                "re" -> R.drawable.flag_martinique
                "ro" -> R.drawable.flag_romania
                "rs" -> R.drawable.flag_serbia
                "ru" -> R.drawable.flag_russian_federation
                "rw" -> R.drawable.flag_rwanda
                "sa" -> R.drawable.flag_saudi_arabia
                "sb" -> R.drawable.flag_soloman_islands
                "sc" -> R.drawable.flag_seychelles
                "sd" -> R.drawable.flag_sudan
                "se" -> R.drawable.flag_sweden
                "sg" -> R.drawable.flag_singapore
                "sh" -> R.drawable.flag_saint_helena
                "si" -> R.drawable.flag_slovenia
                "sk" -> R.drawable.flag_slovakia
                "sl" -> R.drawable.flag_sierra_leone
                "sm" -> R.drawable.flag_san_marino
                "sn" -> R.drawable.flag_senegal
                "so" -> R.drawable.flag_somalia
                "sr" -> R.drawable.flag_suriname
                "ss" -> R.drawable.flag_south_sudan
                "st" -> R.drawable.flag_sao_tome_and_principe
                "sv" -> R.drawable.flag_el_salvador
                "sx" -> R.drawable.flag_sint_maarten
                "sy" -> R.drawable.flag_syria
                "sz" -> R.drawable.flag_swaziland
                "tc" -> R.drawable.flag_turks_and_caicos_islands
                "td" -> R.drawable.flag_chad
                "tg" -> R.drawable.flag_togo
                "th" -> R.drawable.flag_thailand
                "tj" -> R.drawable.flag_tajikistan
                "tk" -> R.drawable.flag_tokelau
                "tl" -> R.drawable.flag_timor_leste
                "tm" -> R.drawable.flag_turkmenistan
                "tn" -> R.drawable.flag_tunisia
                "to" -> R.drawable.flag_tonga
                "tr" -> R.drawable.flag_turkey
                "tt" -> R.drawable.flag_trinidad_and_tobago
                "tv" -> R.drawable.flag_tuvalu
                "tw" -> R.drawable.flag_taiwan
                "tz" -> R.drawable.flag_tanzania
                "ua" -> R.drawable.flag_ukraine
                "ug" -> R.drawable.flag_uganda
                "us" -> R.drawable.flag_united_states_of_america
                "uy" -> R.drawable.flag_uruguay
                "uz" -> R.drawable.flag_uzbekistan
                "va" -> R.drawable.flag_vatican_city
                "vc" -> R.drawable.flag_saint_vicent_and_the_grenadines
                "ve" -> R.drawable.flag_venezuela
                "vg" -> R.drawable.flag_british_virgin_islands
                "vi" -> R.drawable.flag_us_virgin_islands
                "vn" -> R.drawable.flag_vietnam
                "vu" -> R.drawable.flag_vanuatu
                "wf" -> R.drawable.flag_wallis_and_futuna
                "ws" -> R.drawable.flag_samoa
                "xk" -> R.drawable.flag_kosovo
                "ye" -> R.drawable.flag_yemen
                "yt" -> R.drawable.flag_martinique
                "za" -> R.drawable.flag_south_africa
                "zm" -> R.drawable.flag_zambia
                "zw" -> R.drawable.flag_zimbabwe
                else -> R.drawable.flag_transparent
            }
        }


        /**
         * Runs the detection steps named in PREFERRED_AUTODETECT in order and returns the first
         * non-null result. It returns null when no step matches or when any step throws. As the
         * steps are written, each one looks up manualFlagCode against the two-letter codes, so the
         * outcome equals a single such lookup. Example: "CM" matches in step 1 and returns the
         * Cameroon entry, while "zz" fails all three steps and returns null. context is only
         * passed through to the steps.
         */
        fun setAutoDetectedCountry(
            context: Context,
            manualFlagCode: String
        ): CountryCode? {
            try {
                // Detection order: 1 = SIM, 2 = network, 3 = locale
                val PREFERRED_AUTODETECT = "123"
                // Starts as null, so if no step matches, null is what comes out.
                var countryCode: CountryCode? = null
                var i = 0
                // Characters other than '1', '2' and '3' match no branch and are skipped.
                // Reordering or removing digits in PREFERRED_AUTODETECT therefore changes the
                // order or the set of steps without touching this loop.
                while (i < PREFERRED_AUTODETECT.length) {
                    if (PREFERRED_AUTODETECT[i] == '1') {
                        countryCode = detectSIMCountry(context, manualFlagCode)
                        if (countryCode != null) {
                            // The break leaves the loop with the match still held in countryCode
                            // and skips every later step.
                            break
                        }
                    } else if (PREFERRED_AUTODETECT[i] == '2') {
                        // Reached only when the step before it returned null, or when '2' comes
                        // first in the step string.
                        countryCode = detectNetworkCountry(context, manualFlagCode)
                        if (countryCode != null) {
                            break
                        }
                    } else if (PREFERRED_AUTODETECT[i] == '3') {
                        // The last of the three steps. If it also returns null, the loop ends with
                        // countryCode still null.
                        countryCode = detectLocaleCountry(context, manualFlagCode)
                        if (countryCode != null) {
                            break
                        }
                    }
                    i++
                }
                // A null here means every step ran and none of them matched.
                return countryCode
            } catch (e: Exception) {
                // Any exception from a step is printed and logged with the tag "Utils", then
                // swallowed. Control reaches the final return null, so callers see a failure the
                // same way as no match.
                e.printStackTrace()
                Log.w("Utils", "setAutoDetectCountry: Exception" + e.message)
            }
            return null
        }

        /**
         * Ignores context and resolves countryNameCode through the shared two-letter lookup.
         * setAutoDetectedCountry calls it for the digit '1'.
         */
        fun detectSIMCountry(context: Context, countryNameCode: String): CountryCode? {
            return checkCountryISOForCountryCode(countryNameCode)
        }

        /**
         * Ignores context and performs the same two-letter lookup as detectSIMCountry.
         * setAutoDetectedCountry calls it for the digit '2'.
         */
        fun detectNetworkCountry(context: Context, countryNameCode: String): CountryCode? {
            return checkCountryISOForCountryCode(countryNameCode)
        }

        /**
         * Ignores context and performs the same two-letter lookup again. setAutoDetectedCountry
         * calls it for the digit '3'.
         */
        fun detectLocaleCountry(context: Context, countryNameCode: String): CountryCode? {
            return checkCountryISOForCountryCode(countryNameCode)
        }


        /**
         * Scans a newly built table in order for the first entry whose two-letter code equals
         * nameCode, ignoring case. Null input or no match gives null. Example: "GB" returns the
         * United Kingdom entry.
         */
        private fun checkCountryISOForCountryCode(
            nameCode: String?
        ): CountryCode? {
            if (nameCode == null) {
                return null
            }
            // Each call rebuilds all entries through getCountryCodes, so a run of lookups pays
            // that cost every time.
            val countryCodes: List<CountryCode> = getCountryCodes()
            for (countryCode in countryCodes) {
                if (countryCode.codeStr.equals(nameCode, ignoreCase = true)) {
                    return countryCode
                }
            }
            return null
        }

        /**
         * Matches the calling code rather than the two-letter code and returns the first entry in
         * list order. Example: "44" returns the United Kingdom entry, not Isle Of Man or Jersey.
         * The input must be bare digits as stored, so "+237" matches nothing and gives null. The
         * ignoreCase flag has no effect on digits.
         */
        fun getCountryCodeUsingCode(
            code: String?
        ): CountryCode? {
            if (code == null) {
                return null
            }
            val countryCodes = getCountryCodes()
            for (cCode in countryCodes) {
                // The first match wins, so for a calling code shared by several entries, the order
                // of getCountryCodes decides the result.
                if (cCode.code.equals(code, true)) {
                    return cCode
                }
            }
            return null
        }

        /**
         * Uses the same match rule as checkCountryISOForCountryCode but is public. It returns the
         * first entry whose two-letter code equals codeStr, ignoring case, and null for null input
         * or no match.
         */
        fun getCountryCodeUsingIsoCode(
            codeStr: String?
        ): CountryCode? {
            if (codeStr == null) {
                return null
            }
            val countryCodes = getCountryCodes()
            for (cCode in countryCodes) {
                if (cCode.codeStr.equals(codeStr, true)) {
                    return cCode
                }
            }
            return null
        }

        /**
         * Registers a launcher for one runtime permission and launches it immediately. The
         * callback receives true when the permission is granted. ComponentActivity throws
         * IllegalStateException if registerForActivityResult is called after the activity has
         * reached STARTED, so this must run during creation, such as in onCreate. Each call
         * registers another launcher, and no handle to it is kept.
         */
        fun permissionListener(
            activity: ComponentActivity,
            permission: String,
            callBack: ActivityResultCallback<Boolean>
        ) {
            // Registering and launching happen in one expression, so the launcher cannot be reused
            // for a second request.
            activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                callBack
            ).launch(permission)
        }

        /**
         * Multi-permission form of permissionListener, with the same rule about when it may be
         * called. The callback receives a map from each requested permission to whether it was
         * granted.
         */
        fun multiPermissionListener(
            activity: ComponentActivity,
            permission: Array<String>,
            callBack: ActivityResultCallback<Map<String, Boolean>>
        ) {
            activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                callBack
            ).launch(permission)
        }

        fun isLocationEnabled(activity: Activity): Boolean {
            // The safe cast yields null if the service is missing or is not a LocationManager.
            // Both branches below then return false.
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // This is new method provided in API 28
                locationManager?.isLocationEnabled ?: false
            } else {
                // Below API 28, location counts as enabled when either the GPS or the network
                // provider is on. Both off gives false.
                val gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                val networkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
                gpsEnabled || networkEnabled
            }
        }


        /**
         * On API 26 and above, opens the screen named by actionSettings and passes the package
         * name as EXTRA_APP_PACKAGE. Below 26 it always opens the app-details screen with a
         * package: URI and ignores actionSettings. The package name is written in as a literal
         * rather than read from context. A call with only a context resolves to the
         * single-parameter overload further down, so this version runs only when actionSettings is
         * passed explicitly.
         */
        fun openApplicationSettings(
            context: Context,
            actionSettings: String = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ) {
            try {
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = actionSettings
                    // EXTRA_APP_PACKAGE names the app for settings screens that read it, such as
                    // notification settings. No data URI is set in this branch.
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.driver.tripmastercameroon")
                } else {
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:com.driver.tripmastercameroon")
                }
                // startActivity throws ActivityNotFoundException when no activity handles the
                // intent. That failure, like any other exception here, goes to the fallback below.
                context.startActivity(intent)
            } catch (e: Exception) {
                // The fallback retries with the same app-details intent the pre-26 branch builds.
                // If that also fails, the error is only logged, so the caller never sees an
                // exception from this method.
                try {
                    Log.e("UtilsKt", "openApplicationSettings: ${e.message}", e,)
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:com.driver.tripmastercameroon")
                    context.startActivity(intent)
                } catch (e1: Exception) {
                    Log.e("UtilsKt", "openApplicationSettings: ${e1.message}", e1,)
                }
            }
        }

        /**
         * Opens the system location-source settings screen. A failure to start is logged and
         * ignored, with no fallback.
         */
        fun openLocationSettings(context: Context) {
            try {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.e("UtilsKt", "openApplicationSettings: ${e.message}", e,)
            }
        }

        /**
         * Opens the app-details screen for the literal package name through a package: URI, with
         * no fallback. Errors are logged, not thrown. Kotlin prefers the overload that needs no
         * default arguments, so a one-argument call picks this method over the one with a
         * defaulted action.
         */
        fun openApplicationSettings(context: Context) {
            try {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.driver.tripmastercameroon")
                )
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.e("UtilsKt", "openApplicationSettings: ${e.message}", e,)
            }
        }


        /**
         * Below API 33 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so the method
         * returns true without checking. From 33 on, it returns whether the permission is granted
         * at the moment of the call.
         */
        fun hasNotificationPermission(activity: Activity): Boolean {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) true
            else ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
