/*
 * Feedback form screen: tapping the submit view reads the contact and content fields and hands
 * both strings to FeedbackViewModel.feedback.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.loveplatform.databinding.ActivityFeedbackBinding
import com.jalnotra.loveplatform.viewmodel.FeedbackViewModel

class FeedbackActivity : SusheBaseActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setToolBarTitle("问题反馈")
        binding. tvReceive.setOnClickListener {
            // Taps that DoubleClickUtil judges too close together are dropped, so one press does
            // not send the same feedback twice.
            if (DoubleClickUtil.getInstance().isInvalidClick()) return@setOnClickListener
            val contact = binding. etContact.text.toString()
            val content = binding. etContent.text.toString()
            // The field text is passed as-is, including empty strings; nothing here checks it
            // first.
            viewModel.feedback(contact, content)
        }
    }
}
