/*
 * Binds the activity_zip_preview layout, whose root is a RelativeLayout, and exposes eleven child
 * views. These include two RecyclerViews, two LinearLayouts, two TextViews, a FrameLayout, a
 * status bar view and three included layouts, each wrapped in its own binding. Both inflate
 * overloads build the view tree from the layout resource and pass the root to bind. bind resolves
 * the eleven IDs in a fixed order, creating nested bindings as each include is found, and then
 * constructs the instance. The first missing ID stops the process, and a NullPointerException
 * naming it is thrown.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

/**
 * A view binding for the layout resource <code>activity_zip_preview.xml</code>.
 *
 * <p>The instance can be obtained with the following:
 * <pre><code class="language-java">
 * ActivityZipPreviewBinding binding = ActivityZipPreviewBinding.inflate(layoutInflater);
 * </code></pre>
 *
 * <p>or one of the other ViewBinding inflate() methods:
 * <ul>
 * <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)}</li>
 * <li>{@link #bind(View)}</li>
 * </ul>
 */
public final class ActivityZipPreviewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * This field, includeTitle and includeTitleChoose are nested bindings for included layouts, so
   * their child views are reached through them rather than through fields here.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final IncludeJmyHeaderToolbarChooseBinding includeTitleChoose;

  @NonNull
  public final LinearLayout llOnLine;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A second RecyclerView with its own ID, recyclerview_directory, distinct from recyclerview;
   * both must be present for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerviewDirectory;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvOnLine;

  /**
   * Private, so instances come only from bind, which supplies non-null values for all eleven child
   * fields.
   */
  private ActivityZipPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
      @NonNull IncludeJmyHeaderToolbarChooseBinding includeTitleChoose,
      @NonNull LinearLayout llOnLine, @NonNull LinearLayout llPath,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewDirectory,
      @NonNull View statusBarView, @NonNull TextView tvAllFile, @NonNull TextView tvOnLine) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.includeTitleChoose = includeTitleChoose;
    this.llOnLine = llOnLine;
    this.llPath = llPath;
    this.recyclerview = recyclerview;
    this.recyclerviewDirectory = recyclerviewDirectory;
    this.statusBarView = statusBarView;
    this.tvAllFile = tvAllFile;
    this.tvOnLine = tvOnLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only lends layout parameters; addView attaches afterwards and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zip_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // For example, if every view up to recyclerview resolves but recyclerview_directory does not,
    // id holds R.id.recyclerview_directory at the break, the three nested bindings already built
    // are dropped, and status_bar_view, tv_all_file and tv_on_line are never searched for.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Created right after its include is found, before later lookups, and the constructor
      // receives this binding, not the raw view.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.include_title_choose;
      View includeTitleChoose = rootView.findViewById(id);
      if (includeTitleChoose == null) {
        break missingId;
      }
      // A second header include with its own ID and binding class, bound separately from
      // include_title.
      IncludeJmyHeaderToolbarChooseBinding binding_includeTitleChoose = IncludeJmyHeaderToolbarChooseBinding.bind(includeTitleChoose);

      id = R.id.ll_on_line;
      LinearLayout llOnLine = rootView.findViewById(id);
      if (llOnLine == null) {
        break missingId;
      }

      id = R.id.ll_path;
      LinearLayout llPath = rootView.findViewById(id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_directory;
      RecyclerView recyclerviewDirectory = rootView.findViewById(id);
      if (recyclerviewDirectory == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = rootView.findViewById(id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_on_line;
      TextView tvOnLine = rootView.findViewById(id);
      if (tvOnLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed, and the argument order must match the
      // constructor's parameter list.
      return new ActivityZipPreviewBinding((RelativeLayout) rootView, framelayout, binding_includeEmpty,
          binding_includeTitle, binding_includeTitleChoose, llOnLine, llPath, recyclerview,
          recyclerviewDirectory, statusBarView, tvAllFile, tvOnLine);
    }
    // getResourceName turns the stored int into a readable package:type/entry name for the
    // message; it is called only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
