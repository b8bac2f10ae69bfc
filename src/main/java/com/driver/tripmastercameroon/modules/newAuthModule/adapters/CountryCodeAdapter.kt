/*
 * Backs a country dial-code picker: an ArrayAdapter whose text items are built from a list of
 * CountryCode objects, with rows inflated from a custom layout and a Filter that narrows what is
 * shown. Count, item text, id and row view all read from filteredList, which starts as the same
 * list object as countryCodes. The filter builds a new list from countryCodes and publishResults
 * swaps it in, while setItems refills countryCodes and points filteredList back at it. Each of
 * these changes ends in notifyDataSetChanged so the attached view redraws.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.driver.tripmastercameroon.R
import com.driver.tripmastercameroon.model.CountryCode

import java.util.Locale

import okhttp3.internal.toLongOrDefault

class CountryCodeAdapter(
    val mContext: Context,
    val resource: Int,
    val countryCodes: MutableList<CountryCode>
) : ArrayAdapter<String>(mContext, resource) {

    /**
     * Holds the rows currently shown; until a filter result replaces it, it is the very same list
     * object as countryCodes, so changes to one show in the other.
     */
    private var filteredList: MutableList<CountryCode> = countryCodes

    /**
     * Items count as the same only when they are the same String instance, while contents match on
     * equal text.
     */
    class comparator : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    override fun getFilter(): Filter {
        return countryCodeFilter
    }

    override fun getCount(): Int = filteredList.size

    /**
     * Text for a row, so codeStr "cm" with code "237" gives "CM (+237)".
     */
    override fun getItem(position: Int): String = "${filteredList[position].codeStr.uppercase(Locale.getDefault())} (+${
        filteredList[position].code
    })"

    fun getItemObject(position: Int): CountryCode = filteredList[position]

    /**
     * Parses the dial code as the row id and falls back to 0 when it is not a number, so any two
     * unparsable codes share id 0.
     */
    override fun getItemId(position: Int): Long = filteredList[position].code.toLongOrDefault(0)

    override fun getView(position: Int, reusableView: View?, parent: ViewGroup): View {
        var reusableView = reusableView

        if (reusableView == null) {
            // Requires the adapter's context to be an Activity; this cast sits outside the try
            // block, so any other context type throws here.
            val layoutInflater = (mContext as Activity).layoutInflater
            reusableView = layoutInflater.inflate(R.layout.item_country_code, parent, false)
        }

        try {

            val model = filteredList[position]

            val name = model.title
            val code = model.codeStr.uppercase(Locale.getDefault())

            val idCountryTitle = reusableView?.findViewById<TextView>(R.id.textView_countryName)
            val idCountryCode = reusableView?.findViewById<TextView>(R.id.textView_code)
            val codeInitials = reusableView?.findViewById<ImageView>(R.id.image_flag)
            val divider = reusableView?.findViewById<View>(R.id.preferenceDivider)

            // The first row hides its divider so no line appears above the top entry.
            if (position == 0) {
                divider?.visibility = View.INVISIBLE
            } else {
                divider?.visibility = View.VISIBLE
            }

            idCountryCode?.text = "+${model.code}"
            idCountryTitle?.text = model.title
            codeInitials?.setImageResource(model.iconResId)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return reusableView!!
    }

    /**
     * Refills countryCodes in place; a null argument leaves it empty and filteredList keeps its
     * current reference.
     */
    fun setItems(tempCountryCodes: List<CountryCode>?) {
        countryCodes.clear()
        if (tempCountryCodes != null) {
            countryCodes.addAll(tempCountryCodes)
            filteredList = countryCodes
        }
        notifyDataSetChanged()
    }

    private val countryCodeFilter: Filter = object : Filter() {
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()
            val tempList = mutableListOf<CountryCode>()
            // A null or empty query yields a fresh copy of the full list.
            if (prefix.isNullOrEmpty()) {
                tempList.addAll(countryCodes)
            } else {
                for (countryCode: CountryCode in countryCodes) {
                    // A leading "+" searches the dial code only
                    if (prefix.startsWith("+")) {
                        // For query "+23", code "237" becomes "+237", which contains the query, so
                        // the row is kept.
                        if (("+${countryCode.code.lowercase(Locale.getDefault())}").contains(prefix, true)) {
                            tempList.add(countryCode)
                        }
                    } else {
                        // Without a plus, a row is kept when its dial code, short code or title
                        // contains the query ignoring case, so "23" keeps code "237".
                        if (
                            countryCode.code.lowercase(Locale.getDefault()).contains(prefix, true) ||
                            countryCode.codeStr.lowercase(Locale.getDefault()).contains(prefix, true) ||
                            countryCode.title.lowercase(Locale.getDefault()).contains(prefix, true)
                        ) {
                            tempList.add(countryCode)
                        }
                    }
                }
            }
            results.values = tempList
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Swaps in the list built by performFiltering; countryCodes is left untouched, so
            // later queries still search the full set.
            filteredList = results?.values as MutableList<CountryCode>
            notifyDataSetChanged()
        }
    }
}
