/*
 * Binds activity_hw_txt_play, a layout with a title include, top and bottom RelativeLayouts,
 * chapter menu, chapter name and progress text views, and a TxtReaderView. inflate creates the
 * tree under a root LinearLayout and bind resolves seven IDs in turn, throwing for the first one
 * absent; callers then reach every view through final fields instead of repeated findViewById
 * calls.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.library_txt.view.TxtReaderView;

public final class ActivityHwTxtPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of the IDs and capitalize each segment:
   * activity_hwTxtPlay_bottom becomes activityHwTxtPlayBottom.
   */
  @NonNull
  public final RelativeLayout activityHwTxtPlayBottom;

  @NonNull
  public final TextView activityHwTxtPlayChapterMenuText;

  @NonNull
  public final TextView activityHwTxtPlayChapterName;

  @NonNull
  public final TextView activityHwTxtPlayProgressText;

  /**
   * Typed as TxtReaderView from com.ixvador.library_txt.view, so the element with ID
   * activity_hwTxtPlay_readerView must be that class.
   */
  @NonNull
  public final TxtReaderView activityHwTxtPlayReaderView;

  @NonNull
  public final RelativeLayout activityHwTxtPlayTop;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Takes the seven views in the same order bind finds them and stores each unchanged.
   */
  private ActivityHwTxtPlayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityHwTxtPlayBottom,
      @NonNull TextView activityHwTxtPlayChapterMenuText,
      @NonNull TextView activityHwTxtPlayChapterName,
      @NonNull TextView activityHwTxtPlayProgressText,
      @NonNull TxtReaderView activityHwTxtPlayReaderView,
      @NonNull RelativeLayout activityHwTxtPlayTop, @NonNull IncludeTitleBinding includeTitle) {
    this.rootView = rootView;
    this.activityHwTxtPlayBottom = activityHwTxtPlayBottom;
    this.activityHwTxtPlayChapterMenuText = activityHwTxtPlayChapterMenuText;
    this.activityHwTxtPlayChapterName = activityHwTxtPlayChapterName;
    this.activityHwTxtPlayProgressText = activityHwTxtPlayProgressText;
    this.activityHwTxtPlayReaderView = activityHwTxtPlayReaderView;
    this.activityHwTxtPlayTop = activityHwTxtPlayTop;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwTxtPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root stays detached unless attachToParent is true, in which case addView appends
   * it as the last child of parent.
   */
  @NonNull
  public static ActivityHwTxtPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hw_txt_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHwTxtPlayBinding bind(@NonNull View rootView) {
    int id;
    // Checked order is bottom, chapter menu text, chapter name, progress text, reader view, top,
    // then title include; if top and title are both missing, only activity_hwTxtPlay_top is
    // reported.
    missingId: {
      id = R.id.activity_hwTxtPlay_bottom;
      RelativeLayout activityHwTxtPlayBottom = (RelativeLayout) rootView.findViewById(id);
      if (activityHwTxtPlayBottom == null) {
        break missingId;
      }

      id = R.id.activity_hwTxtPlay_chapter_menuText;
      TextView activityHwTxtPlayChapterMenuText = (TextView) rootView.findViewById(id);
      if (activityHwTxtPlayChapterMenuText == null) {
        break missingId;
      }

      id = R.id.activity_hwTxtPlay_chapterName;
      TextView activityHwTxtPlayChapterName = (TextView) rootView.findViewById(id);
      if (activityHwTxtPlayChapterName == null) {
        break missingId;
      }

      id = R.id.activity_hwTxtPlay_progress_text;
      TextView activityHwTxtPlayProgressText = (TextView) rootView.findViewById(id);
      if (activityHwTxtPlayProgressText == null) {
        break missingId;
      }

      id = R.id.activity_hwTxtPlay_readerView;
      // The cast happens before the null check, so a wrong class fails with ClassCastException
      // while a missing ID falls through to the error path.
      TxtReaderView activityHwTxtPlayReaderView = (TxtReaderView) rootView.findViewById(id);
      if (activityHwTxtPlayReaderView == null) {
        break missingId;
      }

      id = R.id.activity_hwTxtPlay_top;
      RelativeLayout activityHwTxtPlayTop = (RelativeLayout) rootView.findViewById(id);
      if (activityHwTxtPlayTop == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // include_title is found as a plain View and then bound; the nested binding, not the view,
      // goes into the field.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      return new ActivityHwTxtPlayBinding((LinearLayout) rootView, activityHwTxtPlayBottom,
          activityHwTxtPlayChapterMenuText, activityHwTxtPlayChapterName,
          activityHwTxtPlayProgressText, activityHwTxtPlayReaderView, activityHwTxtPlayTop,
          binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
