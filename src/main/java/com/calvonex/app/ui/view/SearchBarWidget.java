/*
 * Builds a search bar from an inflated layout that switches between two states. The view state
 * shows only a hint, and the edit state shows the text field, a cancel button and the soft
 * keyboard. Touching the background area calls inSearch, which enters the edit state. The cancel
 * button reports the typed word and, when isHide is true, returns to the view state. Text changes
 * and clear taps go to a single OnSearchListener, and the cancel button's visibility serves as the
 * record of which state is current.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.R;

public class SearchBarWidget extends LinearLayout {

    public static final int LAYOUT_STATE_VIEW = 0x001; // 查看态
    public static final int LAYOUT_STATE_EDIT = 0x002; // 编辑态
    private TextView searchHint = null; // 查看态
    private LinearLayout llSearchBg;//输入背景框
    private Button btnSearchCancel;//取消按钮
    private ClearEditText editTextSearch; // 搜索输入框
    private Context mContext;//上下文
    private OnSearchListener onSearchListener = null;//回调接口
    private InputMethodManager imm;
    /**
     * When false, tapping cancel still reports the word but leaves the bar in the edit state.
     */
    boolean isHide = true;


    public SearchBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        viewInit(context);
        logicInit();
    }

    public SearchBarWidget(Context context) {
        super(context);
        mContext = context;
        viewInit(context);
        logicInit();
    }

    /**
     * 获取view
     */
    private void viewInit(Context context) {
        // inflate attaches the layout's views to this widget, so the findViewById lookups below
        // must come after it.
        this.inflate(context, R.layout.search_bar_layout, this);

        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        btnSearchCancel = (Button) this.findViewById(R.id.search_cancel_button);

        editTextSearch = (ClearEditText) this.findViewById(R.id.search_text);

        searchHint = (TextView) this.findViewById(R.id.tv_search);

        llSearchBg = (LinearLayout) this.findViewById(R.id.ll_search_bg);
    }

    /**
     * 数据初始化
     */
    private void logicInit() {
        if (btnSearchCancel != null) {
            btnSearchCancel.setOnClickListener(mSearchCancelClickListener);
            btnSearchCancel.setVisibility(View.GONE);
        }
        if (editTextSearch != null) {
            editTextSearch.addTextChangedListener(mSearchTextWatcher);
            editTextSearch.setOnEditClearListener(mClearListener);
        }
        if (llSearchBg != null) {
            llSearchBg.setOnTouchListener(mSearchEditTextOnClickListener);
        }
        // Starts in the view state's input mode: no focus, no cursor and no keyboard.
        setTextEditable(false);
    }

    public void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }

    /**
     * 输入框搜索框点击
     */
    public void inSearch() {
        // A visible cancel button means the edit state is already active, so the keyboard is just
        // shown again instead of re-entering the state and replaying the animation.
        if (btnSearchCancel != null && btnSearchCancel.getVisibility() != View.VISIBLE) {
            setSearchBarState(LAYOUT_STATE_EDIT);
        } else {
            imm.showSoftInput(editTextSearch, InputMethodManager.SHOW_FORCED);
        }
    }


    /**
     * 设置输入框是否可编辑
     */
    private void setTextEditable(boolean state) {
        if (state) {
            // 编辑模式
            editTextSearch.setFocusableInTouchMode(true);
            // The field is made focusable before requestFocus, which does nothing on a view that
            // cannot take focus.
            editTextSearch.setFocusable(true);
            editTextSearch.requestFocus();
            editTextSearch.setCursorVisible(true);
            imm.showSoftInput(editTextSearch, InputMethodManager.SHOW_FORCED);
        } else {
            // 查看模式
            editTextSearch.clearFocus();
            // Focus is cleared before the field stops being focusable; the window token is needed
            // to dismiss the keyboard from this window.
            editTextSearch.setFocusable(false);
            editTextSearch.setCursorVisible(false);
            imm.hideSoftInputFromWindow(editTextSearch.getWindowToken(), 0);
        }
    }

    /**
     * 设置状态
     */
    public void setSearchBarState(int state) {
        // Values other than the two state constants match no case and change nothing.
        switch (state) {
            case LAYOUT_STATE_EDIT: {
                // 编辑状态
                searchHint.setVisibility(View.GONE); // 移除搜索热词提示
                editTextSearch.setVisibility(View.VISIBLE); // 显示编辑框
                btnSearchCancel.setVisibility(View.VISIBLE); // 显示取消按钮

                setTextEditable(true); // 进入编辑模式
                // 显示搜索取消按钮
                btnSearchCancel.startAnimation(getButtonTranslateAnimation(true, 80));
                btnSearchCancel.setPadding(0, 0, 0, 0);
            }
            break;

            case LAYOUT_STATE_VIEW: {
                // 查看状态
                searchHint.setVisibility(View.VISIBLE); // 显示搜索热词提示
                editTextSearch.setVisibility(View.GONE); // 移除编辑框
                setTextEditable(false); // 查看模式
                // Clearing the text triggers the text watcher, so onSearchChange receives an empty
                // string whenever the bar returns to the view state.
                editTextSearch.setText("");

                // 显示搜索条，移除搜索取消按钮
                btnSearchCancel.setVisibility(View.GONE);
                // 移动搜索取消按钮
                btnSearchCancel.startAnimation(getButtonTranslateAnimation(false, 80));
                btnSearchCancel.setPadding(2000, 0, 0, 0);
            }
            break;
        }
    }

    /**
     * 获取按钮的动画
     *
     * @param isAppear true：出现， false:消失
     */
    private TranslateAnimation getButtonTranslateAnimation(boolean isAppear, int offset) {

        TranslateAnimation tAnim = null;

        // Appearing moves the view from offset to its place and disappearing from its place to
        // offset, e.g. x goes from 80 to 0 or 0 to 80 pixels; fill-after keeps the final position
        // after the 50 ms run.
        if (isAppear) {
            tAnim = new TranslateAnimation(offset, 0, 0, 0);
        } else {
            tAnim = new TranslateAnimation(0, offset, 0, 0);
        }

        tAnim.setDuration(50);
        tAnim.setFillAfter(true);

        return tAnim;
    }

    /**
     * 获取放大镜的动画
     *
     * @param isAppear true：出现， false:消失
     */
    private TranslateAnimation getImageTranslateAnimation(boolean isAppear, int offset) {

        TranslateAnimation tAnim = null;

        if (isAppear) {
            tAnim = new TranslateAnimation(0, -offset, 0, 0);
        } else {
            tAnim = new TranslateAnimation(-offset, 0, 0, 0);
        }

        tAnim.setDuration(50);
        tAnim.setFillAfter(true);

        return tAnim;
    }


    /**
     * 搜索框触摸
     */
    private View.OnTouchListener mSearchEditTextOnClickListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 编辑态，输入框可编辑
            SearchBarWidget.this.inSearch();
            // Returning false leaves the touch event unconsumed, so it continues to the
            // background's own touch handling.
            return false;
        }
    };

    /**
     * 设置回调
     */
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        // A null argument is ignored, so a registered listener cannot be removed this way.
        if (onSearchListener != null) {
            this.onSearchListener = onSearchListener;
        }
    }

    /**
     * 搜索取消
     */
    private View.OnClickListener mSearchCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Clicks count only while the button is visible, which marks the edit state.
            if (btnSearchCancel != null && btnSearchCancel.getVisibility() == View.VISIBLE) {
                // The text is read before the state change clears it.
                String searchWord = editTextSearch.getText().toString();
                if (isHide)
                    SearchBarWidget.this.setSearchBarState(LAYOUT_STATE_VIEW);
                if (onSearchListener != null) {
                    onSearchListener.onSearchCancel(view, searchWord);
                }
            }
        }
    };

    /**
     * 设置取消按钮的名字
     */
    public void setSearchCancelText(String cancelTitle) {
        if (btnSearchCancel != null) {
            btnSearchCancel.setText(cancelTitle);
        }
    }

    /**
     * 设置说明文字
     */
    public void setSearchTitle(String title) {
        if (searchHint != null) {
            searchHint.setText(title);
        }
    }

    public void setSearchTitle(int resID) {
        setSearchTitle(mContext.getString(resID));
    }

    /**
     * 设置提示文字
     */
    public void setSearchHint(String hint) {
        if (editTextSearch != null) {
            editTextSearch.setHint(hint);
        }
    }

    public void setSearchHint(int resID) {
        setSearchHint(mContext.getString(resID));
    }

    /**
     * 设置输入文字
     */
    public void setSearchEditText(String text) {
        if (editTextSearch != null) {
            editTextSearch.setText(text);
            // The whole new text is selected, so typing replaces it.
            editTextSearch.setSelection(0, text.length());
        }
    }

    /**
     * 输入内容变化
     */
    private TextWatcher mSearchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (onSearchListener != null) {
                // Receives the full current text after each change, not only the changed part.
                onSearchListener.onSearchChange(s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 清空回调
     */
    private ClearEditText.OnEditClearListener mClearListener = new ClearEditText.OnEditClearListener() {
        @Override
        public void onClearClick() {
            // Only a tap on the clear control is reported; onClearEditText is left empty.
            if (onSearchListener != null) {
                onSearchListener.onSearchClear();

            }
        }

        @Override
        public void onClearEditText() {
        }

    };


    public ClearEditText getEditTextSearch() {
        return editTextSearch;
    }


    public interface OnSearchListener {
        void onSearchCancel(View v, String searchWord);

        /**
         * 输入监听
         */
        void onSearchChange(String s);

        /**
         * 清空回调
         */
        void onSearchClear();
    }
}
