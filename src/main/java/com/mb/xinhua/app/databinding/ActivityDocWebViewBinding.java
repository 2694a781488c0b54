/*
 * Binds the document web view layout, whose root is a LinearLayout holding a BridgeWebView. bind
 * checks for the one required child, BridgeWebView, and aliases the root as linearMain. Both
 * inflate overloads delegate to bind, and a missing child ends in an exception that names its id.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mb.xinhua.app.R;

public final class ActivityDocWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebView;

  @NonNull
  public final LinearLayout linearMain;

  /**
   * Private: only bind creates instances, after confirming that bridgeWebView is present.
   */
  private ActivityDocWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull BridgeWebView bridgeWebView, @NonNull LinearLayout linearMain) {
    this.rootView = rootView;
    this.bridgeWebView = bridgeWebView;
    this.linearMain = linearMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the inflated LinearLayout,
    // which bind expects.
    View root = inflater.inflate(R.layout.activity_doc_web_view, parent, false);
    // Requires a non-null parent when attaching, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is needed, so a failure here always reports R.id.bridgeWebView.
    missingId: {
      id = R.id.bridgeWebView;
      BridgeWebView bridgeWebView = ViewBindings.findChildViewById(rootView, id);
      if (bridgeWebView == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of any other class throws a ClassCastException
      // here.
      LinearLayout linearMain = (LinearLayout) rootView;

      return new ActivityDocWebViewBinding((LinearLayout) rootView, bridgeWebView, linearMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
