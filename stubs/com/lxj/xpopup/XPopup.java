/*
 * Stand-in for XPopup (com.lxj.xpopup 2.x, served on JitPack only): XPopup.Builder sets a popup's
 * options and shows custom popups, lists (in the centre or at the bottom) and a confirm popup, all
 * through BasePopupView's Dialog. Drag, animation and navigation-bar options are taken and not used.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {

        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            popupInfo.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * The value is ignored here. In XPopup it decides whether the popup's first EditText takes
         * focus when the popup shows.
         */
        public Builder autoFocusEditText(boolean autoFocusEditText) {
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder popupWidth(int popupWidth) {
            popupInfo.popupWidth = popupWidth;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            return this;
        }

        /**
         * The value is ignored: popups here always show in a Dialog. In XPopup, true shows the
         * popup as a view in the activity's own window instead.
         */
        public Builder isViewMode(boolean isViewMode) {
            return this;
        }

        public Builder isLightNavigationBar(boolean isLightNavigationBar) {
            return this;
        }

        public Builder hasNavigationBar(boolean hasNavigationBar) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView asCenterList(@Nullable CharSequence title, String[] data, OnSelectListener listener) {
            return asCustom(new ListPopupView(context, false, title, data, listener));
        }

        public BasePopupView asBottomList(@Nullable CharSequence title, String[] data, OnSelectListener listener) {
            return asCustom(new ListPopupView(context, true, title, data, listener));
        }

        public BasePopupView asConfirm(@Nullable CharSequence title, @Nullable CharSequence content,
                                       @Nullable OnConfirmListener confirmListener) {
            return asConfirm(title, content, confirmListener, null);
        }

        public BasePopupView asConfirm(@Nullable CharSequence title, @Nullable CharSequence content,
                                       @Nullable OnConfirmListener confirmListener, @Nullable OnCancelListener cancelListener) {
            return asCustom(new ConfirmPopupView(context, title, content, confirmListener, cancelListener));
        }
    }

    /** A white, rounded panel with a title (when not empty) over rows of text. */
    private static class PanelPopupView extends BasePopupView {

        final LinearLayout panel;

        PanelPopupView(Context context, @Nullable CharSequence title) {
            super(context);
            panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(12));
            panel.setBackground(background);
            addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (title != null && title.length() > 0) addRow(title, 18, null);
        }

        TextView addRow(CharSequence text, int sp, @Nullable View.OnClickListener onClick) {
            TextView row = new TextView(getContext());
            row.setText(text);
            row.setTextColor(0xFF333333);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            row.setGravity(Gravity.CENTER);
            int padding = (int) dp(14);
            row.setPadding(padding, padding, padding, padding);
            if (onClick != null) row.setOnClickListener(onClick);
            panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }

        float dp(float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }

        @Override
        protected int getMaxWidth() {
            return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        }
    }

    private static class ListPopupView extends PanelPopupView {

        private final boolean bottom;

        ListPopupView(Context context, boolean bottom, @Nullable CharSequence title, String[] data, OnSelectListener listener) {
            super(context, title);
            this.bottom = bottom;
            for (int i = 0; i < data.length; i++) {
                int position = i;
                addRow(data[i], 16, v -> {
                    dismiss();
                    listener.onSelect(position, data[position]);
                });
            }
        }

        @Override
        protected FrameLayout.LayoutParams createLayoutParams() {
            if (!bottom) return super.createLayoutParams();
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }

        @Override
        protected int getMaxWidth() {
            return bottom ? 0 : super.getMaxWidth();
        }
    }

    private static class ConfirmPopupView extends PanelPopupView {

        ConfirmPopupView(Context context, @Nullable CharSequence title, @Nullable CharSequence content,
                         @Nullable OnConfirmListener confirmListener, @Nullable OnCancelListener cancelListener) {
            super(context, title);
            if (content != null) addRow(content, 15, null);
            // Confirm and cancel are stacked as full-width rows here. XPopup's confirm popup puts
            // its cancel and confirm buttons side by side under the content.
            addRow("确定", 16, v -> {
                dismiss();
                if (confirmListener != null) confirmListener.onConfirm();
            }).setTextColor(0xFF1E88E5);
            addRow("取消", 16, v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
    }
}
