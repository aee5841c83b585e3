/*
 * Gives subclasses a title over a list of text lines. A subclass returns a path, which load()
 * fetches with a GET, passing the answer's "data" to lines(); or it returns no path and builds its
 * lines from an empty JsonObject. show() replaces the contents of the list the adapter holds, so
 * every load ends in one refresh.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.internet.net.RetrofitClient

/** A plain page: a title over a list of lines, which come from one GET answer's data (or from lines()). */
abstract class PlainListActivity : AppCompatActivity() {
    lateinit var listView: ListView
    /**
     * The adapter is built on this same list, so show() changes it in place and then notifies.
     */
    val lines = ArrayList<String>()

    abstract fun titleText(): String

    /** The path asked for the lines, or null when the page knows them itself. */
    open fun path(): String? = null

    open fun lines(data: JsonElement): List<String> = emptyList()

    open fun onLineClick(position: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = ListView(this).apply {
            // The stock one-line row layout shows each string as it is.
            adapter = ArrayAdapter(this@PlainListActivity, android.R.layout.simple_list_item_1, lines)
            setOnItemClickListener { _, _, position, _ -> onLineClick(position) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@PlainListActivity).apply {
                text = titleText()
                textSize = 18f
                setPadding(32, 32, 32, 32)
            })
            addView(listView)
        })
        load()
    }

    fun load() {
        // Without a path, lines() gets an empty object, so an override that reads "list" gets
        // nothing and a locally built list is shown.
        val path = path() ?: return show(lines(JsonObject()))
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(path)).success { response ->
            show(lines(JsonParser.parseString(response).asJsonObject["data"] ?: JsonObject()))
        }.build().get()
    }

    fun show(list: List<String>) {
        lines.clear()
        lines.addAll(list)
        (listView.adapter as ArrayAdapter<*>).notifyDataSetChanged()
    }

    /** The nicknames of data.list's users (each row a user, or {user}). */
    fun nicknames(data: JsonElement): List<String> = data.asJsonObject["list"]?.asJsonArray?.map {
        val row = it.asJsonObject
        (row["user"]?.asJsonObject ?: row)["nickname"]?.asString.orEmpty()
    }.orEmpty()
}
