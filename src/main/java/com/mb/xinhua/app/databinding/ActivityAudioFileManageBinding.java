/*
 * Binds the views of the audio file management screen layout to typed fields, so callers can use
 * them without their own lookups. A caller gets an instance from one of the two inflate overloads,
 * which build the view tree and pass it to bind, or by calling bind on a tree it already holds.
 * bind finds ten child views by id under a ConstraintLayout root and stops at the first one that
 * is absent. Once construction succeeds, every public field is non-null. An instance only holds
 * view references and shares no state with other objects.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAudioFileManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final RecyclerView recyclerViewFiles;

  /**
   * Typed with the imported refresh library's layout class, so the view carrying this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshFiles;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textTabAll;

  @NonNull
  public final TextView textTabPending;

  @NonNull
  public final TextView textTabUploaded;

  @NonNull
  public final TextView textUploadAll;

  @NonNull
  public final View viewToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAudioFileManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull LinearLayout layoutTabs,
      @NonNull RecyclerView recyclerViewFiles, @NonNull SmartRefreshLayout smartRefreshFiles,
      @NonNull TextView textEmpty, @NonNull TextView textTabAll, @NonNull TextView textTabPending,
      @NonNull TextView textTabUploaded, @NonNull TextView textUploadAll,
      @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutTabs = layoutTabs;
    this.recyclerViewFiles = recyclerViewFiles;
    this.smartRefreshFiles = smartRefreshFiles;
    this.textEmpty = textEmpty;
    this.textTabAll = textTabAll;
    this.textTabPending = textTabPending;
    this.textTabUploaded = textTabUploaded;
    this.textUploadAll = textUploadAll;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFileManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Attaching is
    // left to the explicit addView below, so bind receives the inflated root instead of the parent
    // that attach-mode inflation would return.
    View root = inflater.inflate(R.layout.activity_audio_file_manage, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFileManageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so after any break it holds exactly the id whose view was
    // not found.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.recyclerViewFiles;
      RecyclerView recyclerViewFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFiles == null) {
        break missingId;
      }

      id = R.id.smartRefreshFiles;
      // The result is cast to SmartRefreshLayout on assignment, so a view of another class with
      // this id throws ClassCastException before the null check runs.
      SmartRefreshLayout smartRefreshFiles = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshFiles == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textTabAll;
      TextView textTabAll = ViewBindings.findChildViewById(rootView, id);
      if (textTabAll == null) {
        break missingId;
      }

      id = R.id.textTabPending;
      TextView textTabPending = ViewBindings.findChildViewById(rootView, id);
      if (textTabPending == null) {
        break missingId;
      }

      id = R.id.textTabUploaded;
      TextView textTabUploaded = ViewBindings.findChildViewById(rootView, id);
      if (textTabUploaded == null) {
        break missingId;
      }

      id = R.id.textUploadAll;
      TextView textUploadAll = ViewBindings.findChildViewById(rootView, id);
      if (textUploadAll == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // This cast requires the layout's top-level view to be a ConstraintLayout; any other class
      // throws ClassCastException here, even after all ten children were found.
      return new ActivityAudioFileManageBinding((ConstraintLayout) rootView, imageBack, layoutTabs,
          recyclerViewFiles, smartRefreshFiles, textEmpty, textTabAll, textTabPending,
          textTabUploaded, textUploadAll, viewToolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message names the missing view. It throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
