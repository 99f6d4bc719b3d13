/*
 * Binds the activity_camera layout, whose twenty-two required views under a ConstraintLayout root
 * include a CameraX PreviewView, a RecyclerView and several custom views. inflate builds the tree
 * and delegates to bind. bind looks up each id in a fixed order and stops at the first one that is
 * absent. It then either constructs the binding or throws NullPointerException carrying that id's
 * resource name. Callers reach the views through the public final fields instead of calling
 * findViewById themselves.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.qxb.R;
import com.welvalor.qxb.view.BookLineView;
import com.welvalor.qxb.view.CropView;
import com.welvalor.qxb.view.LineView;
import com.welvalor.qxb.view.PaperBorderView;
import com.welvalor.qxb.view.QualityHintView;

/**
 * Generated ViewBinding class for {@code R.layout.activity_camera}.
 * Use {@link #inflate(LayoutInflater)} or {@link #bind(View)} for safe access to view references.
 */
public final class ActivityCameraBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every field is final and set once by the private constructor. bind never constructs with a
     * null, so no field is null on a returned instance.
     */
    @NonNull
    public final BookLineView bookLineView;

    @NonNull
    public final CropView cropView;

    /**
     * The seven image fields from ivCapture to ivQuality are typed AppCompatImageView. Their
     * inflated views must be that class or a subclass, or bind throws ClassCastException at the
     * lookup.
     */
    @NonNull
    public final AppCompatImageView ivCapture;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivFlash;

    @NonNull
    public final AppCompatImageView ivHelp;

    @NonNull
    public final AppCompatImageView ivPicture;

    @NonNull
    public final AppCompatImageView ivPictureAnimation;

    @NonNull
    public final AppCompatImageView ivQuality;

    @NonNull
    public final LineView linesView;

    @NonNull
    public final PaperBorderView paperBorderView;

    /**
     * Holds the androidx.camera.view PreviewView reference only; this class does no camera setup
     * on it.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final QualityHintView qualityHint;

    /**
     * Bound as found in the layout; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View statusBar;

    /**
     * The four AppCompatTextView fields follow the same type rule as the image views.
     */
    @NonNull
    public final AppCompatTextView tvCenterHint;

    @NonNull
    public final AppCompatTextView tvImportAlbum;

    @NonNull
    public final AppCompatTextView tvImportPaper;

    @NonNull
    public final AppCompatTextView tvPaperCount;

    /**
     * viewFlashEffect, zzb and zzt are typed as plain View, so any view class with those ids
     * satisfies bind. Using them as something more specific needs a cast by the caller.
     */
    @NonNull
    public final View viewFlashEffect;

    @NonNull
    public final View zzb;

    @NonNull
    public final View zzt;

    /**
     * Parameter order must match the argument order in bind's return statement. Many parameters
     * share a type, so a swap would still compile and bind the wrong views.
     */
    private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull BookLineView bookLineView, @NonNull CropView cropView,
            @NonNull AppCompatImageView ivCapture, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivFlash, @NonNull AppCompatImageView ivHelp,
            @NonNull AppCompatImageView ivPicture,
            @NonNull AppCompatImageView ivPictureAnimation,
            @NonNull AppCompatImageView ivQuality, @NonNull LineView linesView,
            @NonNull PaperBorderView paperBorderView, @NonNull PreviewView previewView,
            @NonNull QualityHintView qualityHint, @NonNull RecyclerView recyclerView,
            @NonNull View statusBar,
            @NonNull AppCompatTextView tvCenterHint, @NonNull AppCompatTextView tvImportAlbum,
            @NonNull AppCompatTextView tvImportPaper, @NonNull AppCompatTextView tvPaperCount,
            @NonNull View viewFlashEffect, @NonNull View zzb, @NonNull View zzt) {
        this.rootView = rootView;
        this.bookLineView = bookLineView;
        this.cropView = cropView;
        this.ivCapture = ivCapture;
        this.ivClose = ivClose;
        this.ivFlash = ivFlash;
        this.ivHelp = ivHelp;
        this.ivPicture = ivPicture;
        this.ivPictureAnimation = ivPictureAnimation;
        this.ivQuality = ivQuality;
        this.linesView = linesView;
        this.paperBorderView = paperBorderView;
        this.previewView = previewView;
        this.qualityHint = qualityHint;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tvCenterHint = tvCenterHint;
        this.tvImportAlbum = tvImportAlbum;
        this.tvImportPaper = tvImportPaper;
        this.tvPaperCount = tvPaperCount;
        this.viewFlashEffect = viewFlashEffect;
        this.zzb = zzb;
        this.zzt = zzt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes are dropped until a container gives
        // it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value equal to the inflated root rather than the parent.
        // Attaching happens by addView, so attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when any of them breaks out, id names the view
        // that failed, not the last one in the list.
        missingId: {
            id = R.id.book_line_view;
            // findChildViewById checks only descendants of rootView, so the root's own id is never
            // matched; the generic result is cast on assignment.
            BookLineView bookLineView = ViewBindings.findChildViewById(rootView, id);
            if (bookLineView == null) {
                break missingId;
            }

            id = R.id.crop_view;
            CropView cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.iv_capture;
            AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
            if (ivCapture == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_flash;
            AppCompatImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.iv_help;
            AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.iv_picture_animation;
            AppCompatImageView ivPictureAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ivPictureAnimation == null) {
                break missingId;
            }

            id = R.id.iv_quality;
            AppCompatImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
            if (ivQuality == null) {
                break missingId;
            }

            id = R.id.lines_view;
            LineView linesView = ViewBindings.findChildViewById(rootView, id);
            if (linesView == null) {
                break missingId;
            }

            id = R.id.paper_border_view;
            PaperBorderView paperBorderView = ViewBindings.findChildViewById(rootView, id);
            if (paperBorderView == null) {
                break missingId;
            }

            id = R.id.preview_view;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.quality_hint;
            QualityHintView qualityHint = ViewBindings.findChildViewById(rootView, id);
            if (qualityHint == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_center_hint;
            AppCompatTextView tvCenterHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterHint == null) {
                break missingId;
            }

            id = R.id.tv_import_album;
            AppCompatTextView tvImportAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvImportAlbum == null) {
                break missingId;
            }

            id = R.id.tv_import_paper;
            AppCompatTextView tvImportPaper = ViewBindings.findChildViewById(rootView, id);
            if (tvImportPaper == null) {
                break missingId;
            }

            id = R.id.tv_paper_count;
            AppCompatTextView tvPaperCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperCount == null) {
                break missingId;
            }

            id = R.id.view_flash_effect;
            View viewFlashEffect = ViewBindings.findChildViewById(rootView, id);
            if (viewFlashEffect == null) {
                break missingId;
            }

            // Worked case: if zzb is missing, the twenty lookups before it succeed, the break
            // happens with id equal to R.id.zzb, and zzt is never searched.
            id = R.id.zzb;
            View zzb = ViewBindings.findChildViewById(rootView, id);
            if (zzb == null) {
                break missingId;
            }

            id = R.id.zzt;
            View zzt = ViewBindings.findChildViewById(rootView, id);
            if (zzt == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null.
            return new ActivityCameraBinding((ConstraintLayout) rootView, bookLineView, cropView,
                    ivCapture, ivClose, ivFlash, ivHelp, ivPicture, ivPictureAnimation, ivQuality,
                    linesView, paperBorderView, previewView, qualityHint, recyclerView, statusBar,
                    tvCenterHint, tvImportAlbum, tvImportPaper, tvPaperCount, viewFlashEffect,
                    zzb, zzt);
        }
        // getResourceName renders the failing id as package:id/entry text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
