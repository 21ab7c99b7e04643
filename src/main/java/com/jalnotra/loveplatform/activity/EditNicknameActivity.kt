/*
 * Lets the user edit a nickname that arrives in the "arg1" extra: start() puts it into the Intent,
 * extraNickname reads it back, and initView seeds the EditText with it after setting the input
 * rules. Input is capped at 8 characters by LengthFilter and also passes through SpaceFilter,
 * while one watcher strips spaces, newlines and tabs and a second shows or hides the clear icon.
 * Tapping the toolbar's right text sends non-empty input to viewModel.updateNickname, and the
 * clear icon empties the field.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivityEditNicknameBinding
import com.jalnotra.loveplatform.filter.SpaceFilter
import com.jalnotra.loveplatform.viewmodel.EditNicknameViewModel

class EditNicknameActivity :
    SusheBaseActivity<ActivityEditNicknameBinding, EditNicknameViewModel>(),
    View.OnClickListener {

    override fun initCommonToolBarBg(): CyroVoToolBarView.ToolBarBg = CyroVoToolBarView.ToolBarBg.BLACK171721

    /**
     * Read lazily, so the intent is first touched in initView, when the Activity already has it;
     * the String type means safe() yields a non-null value.
     */
    private val extraNickname: String by lazy {
        intent.getStringExtra("arg1").safe()
    }

    companion object {
        /**
         * The "arg1" key must match the one read by extraNickname.
         */
        fun start(context: Context, nickname: String) {
            val intent = Intent(context, EditNicknameActivity::class.java)
            intent.putExtra("arg1", nickname)
            context.startActivity(intent)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setToolBarTitle("设置昵称")
        setToolBarRightText("完成")
        setToolBarRightTextColor(R.color.white)
        //限制长度并过滤空格
        binding.etNickname.filters = arrayOf(InputFilter.LengthFilter(8), SpaceFilter())
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Only one kind of character is removed per call, but setText fires this watcher
                // again, so "a b\tc" becomes "ab\tc", then "abc", and the third pass finds nothing
                // and stops; each pass removes characters, so the loop always ends.
                if (s.toString().contains(" ")) {
                    val str = s.toString().replace(" ", "")
                    binding.etNickname.setText(str)
                } else if (s.toString().contains("\n")) {
                    val str = s.toString().replace("\n", "")
                    binding.etNickname.setText(str)
                } else if (s.toString().contains("\t")) {
                    val str = s.toString().replace("\t", "")
                    binding.etNickname.setText(str)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {

            }

            // Keeps the clear icon in step with the text, including after the clear button empties
            // the field.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    binding.imgClose.gone()
                } else {
                    binding.imgClose.visible()
                }
            }
        })
        // Runs after the filters and both watchers are set, so the initial nickname is also capped
        // at 8, stripped of whitespace, and a non-empty value shows the clear icon.
        binding.etNickname.setText(extraNickname)
        binding.imgClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks that DoubleClickUtil reports as invalid are dropped before the view is checked.
        if (DoubleClickUtil.getInstance().isInvalidClick()) {
            return
        }
        if (v == binding.imgClose) {
            binding.etNickname.setText("")
        }
    }

    override fun onClickToolBarView(view: View, event: CyroVoToolBarView.ViewType) {
        // The base class handles the toolbar click first.
        super.onClickToolBarView(view, event)
        if (event == CyroVoToolBarView.ViewType.RIGHT_TEXT) {
            val content = binding.etNickname.text
            // Input made only of spaces, tabs or newlines has already been stripped to empty by
            // the watcher, so it also gets this toast.
            if (content == null || content.isEmpty()) {
                showToast("您还没有输入昵称哦~")
                return
            }
            viewModel.updateNickname(content.toString())
        }
    }

}
