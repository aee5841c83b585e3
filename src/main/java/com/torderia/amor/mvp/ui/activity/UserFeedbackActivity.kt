/*
 * A plain AppCompatActivity whose layout is built in code: a text field above a submit button.
 * Submit trims the text and posts it to the feedback endpoint with the button disabled. Success
 * toasts and closes the screen, while an error enables the button again for another try.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi

/** Sends the user's feedback; an empty text is not sent. */
class UserFeedbackActivity : AppCompatActivity() {
    lateinit var etContent: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        etContent = EditText(this).apply { setHint(R.string.feedback_hint) }
        val btnSubmit = Button(this).apply { setText(R.string.text_confirm) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(etContent)
            addView(btnSubmit)
        })
        btnSubmit.setOnClickListener {
            val content = etContent.text.toString().trim()
            // Whitespace-only text counts as empty, and the hint string doubles as the warning
            // toast.
            if (content.isEmpty()) return@setOnClickListener ToastUtils.showLong(R.string.feedback_hint)
            btnSubmit.isEnabled = false
            RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.feedback)).params("content", content)
                .success {
                    ToastUtils.showLong(R.string.feedback_sent)
                    finish()
                }.error { _, _ -> btnSubmit.isEnabled = true }
                .build().post()
        }
    }
}
