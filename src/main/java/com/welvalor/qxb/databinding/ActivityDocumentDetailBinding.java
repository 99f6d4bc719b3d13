/*
 * Gives typed access to fifteen views of the activity_document_detail layout through one object.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * required child by ID in a fixed order and calls the private constructor only when every lookup
 * succeeds. A missing child makes bind throw with the resource name of its ID, so a returned
 * binding always has every public field set to a view inside the tree that getRoot returns.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.DocumentViewerView;
import com.welvalor.qxb.view.MaskView;
import com.welvalor.qxb.view.TitleTextView;

public final class ActivityDocumentDetailBinding implements ViewBinding {
    /**
     * Root of the tree that every public field was found in; bind supplies it only after casting
     * it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivDownloadVip;
    @NonNull
    public final AppCompatImageView ivPrintVip;
    @NonNull
    public final MaskView maskView;
    @NonNull
    public final PDFView pdfView;
    /**
     * Declared as plain View, so any view class carrying the status_bar ID satisfies bind, and
     * callers get no subclass methods.
     */
    @NonNull
    public final View statusBar;
    @NonNull
    public final ShapeTextView stvDownload;
    @NonNull
    public final ShapeTextView stvPrint;
    @NonNull
    public final ShapeTextView stvShare;
    @NonNull
    public final AppCompatTextView tv1;
    @NonNull
    public final AppCompatTextView tvQxd;
    @NonNull
    public final TitleTextView tvTitle;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    /**
     * The generic lookup in bind casts to DocumentViewerView, so a view of another class under
     * web_view ends bind with a ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final DocumentViewerView webView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor just stores them.
     */
    private ActivityDocumentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivDownloadVip, @NonNull AppCompatImageView ivPrintVip,
            @NonNull MaskView maskView, @NonNull PDFView pdfView, @NonNull View statusBar,
            @NonNull ShapeTextView stvDownload, @NonNull ShapeTextView stvPrint, @NonNull ShapeTextView stvShare,
            @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvQxd, @NonNull TitleTextView tvTitle,
            @NonNull View viewLine1, @NonNull View viewLine2, @NonNull DocumentViewerView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDownloadVip = ivDownloadVip;
        this.ivPrintVip = ivPrintVip;
        this.maskView = maskView;
        this.pdfView = pdfView;
        this.statusBar = statusBar;
        this.stvDownload = stvDownload;
        this.stvPrint = stvPrint;
        this.stvShare = stvShare;
        this.tv1 = tv1;
        this.tvQxd = tvQxd;
        this.tvTitle = tvTitle;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.webView = webView;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater does not turn the root's layout attributes into LayoutParams,
     * and the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so the inflater returns the layout's own root, which bind
     * needs, while a non-null parent still shapes its LayoutParams. attachToParent true with a
     * null parent fails at addView with a NullPointerException.
     */
    @NonNull
    public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_document_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches rootView's children and their descendants, not rootView itself.
     * The nested ifs stop at the first null, so only one missing ID is ever reported. If stv_print
     * and web_view are both absent, iv_back through stv_download are found, stv_print returns
     * null, and the message names stv_print.
     */
    @NonNull
    public static ActivityDocumentDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID is stored in id before its lookup, so on failure id still holds the missing
            // view's ID when control leaves the block.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.iv_download_vip;
                AppCompatImageView ivDownloadVip = ViewBindings.findChildViewById(rootView, id);
                if (ivDownloadVip != null) {
                    id = R.id.iv_print_vip;
                    AppCompatImageView ivPrintVip = ViewBindings.findChildViewById(rootView, id);
                    if (ivPrintVip != null) {
                        id = R.id.mask_view;
                        MaskView maskView = ViewBindings.findChildViewById(rootView, id);
                        if (maskView != null) {
                            id = R.id.pdf_view;
                            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
                            if (pdfView != null) {
                                id = R.id.status_bar;
                                View statusBar = ViewBindings.findChildViewById(rootView, id);
                                if (statusBar != null) {
                                    id = R.id.stv_download;
                                    ShapeTextView stvDownload = ViewBindings.findChildViewById(rootView, id);
                                    if (stvDownload != null) {
                                        id = R.id.stv_print;
                                        ShapeTextView stvPrint = ViewBindings.findChildViewById(rootView, id);
                                        if (stvPrint != null) {
                                            id = R.id.stv_share;
                                            ShapeTextView stvShare = ViewBindings.findChildViewById(rootView, id);
                                            if (stvShare != null) {
                                                id = R.id.tv1;
                                                AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
                                                if (tv1 != null) {
                                                    id = R.id.tv_qxd;
                                                    AppCompatTextView tvQxd = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvQxd != null) {
                                                        id = R.id.tv_title;
                                                        TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTitle != null) {
                                                            id = R.id.view_line1;
                                                            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (viewLine1 != null) {
                                                                id = R.id.view_line2;
                                                                View viewLine2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewLine2 != null) {
                                                                    id = R.id.web_view;
                                                                    DocumentViewerView webView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (webView != null) {
                                                                        // All lookups succeeded; the root cast still throws
                                                                        // ClassCastException if the layout's root is not a
                                                                        // ConstraintLayout.
                                                                        return new ActivityDocumentDetailBinding((ConstraintLayout) rootView, ivBack,
                                                                                ivDownloadVip, ivPrintVip, maskView, pdfView, statusBar,
                                                                                stvDownload, stvPrint, stvShare, tv1, tvQxd, tvTitle,
                                                                                viewLine1, viewLine2, webView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup, since the single success path returns above.
            break missingId;
        }
        // getResourceName turns the int ID into its package:type/name form for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind's @NonNull return true on every path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
