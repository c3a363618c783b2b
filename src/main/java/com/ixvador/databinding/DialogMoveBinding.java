/*
 * Binds the dialog_move layout, whose root is a LinearLayout, to typed fields for its icon, two
 * RecyclerViews and five text views. inflate builds the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and constructs an instance only once all eight are found,
 * so every public field is non-null for the life of the object. The final fields point at views
 * inside the tree that getRoot returns.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewDirectory;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvMoveName;

  private DialogMoveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewDirectory,
      @NonNull TextView tvAllFile, @NonNull TextView tvCancel, @NonNull TextView tvFileName,
      @NonNull TextView tvMove, @NonNull TextView tvMoveName) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.recyclerview = recyclerview;
    this.recyclerviewDirectory = recyclerviewDirectory;
    this.tvAllFile = tvAllFile;
    this.tvCancel = tvCancel;
    this.tvFileName = tvFileName;
    this.tvMove = tvMove;
    this.tvMoveName = tvMoveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater give the root the
    // parent's layout parameters without adding it yet. With attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // Lookups run in the order below and stop at the first null. If both recyclerview and
    // tv_cancel are absent, id still holds R.id.recyclerview, and that is the name reported.
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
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

      id = R.id.tv_all_file;
      TextView tvAllFile = rootView.findViewById(id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = rootView.findViewById(id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_move_name;
      TextView tvMoveName = rootView.findViewById(id);
      if (tvMoveName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of any other
      // type fails with a ClassCastException rather than the missing-view error.
      return new DialogMoveBinding((LinearLayout) rootView, ivFileIcon, recyclerview,
          recyclerviewDirectory, tvAllFile, tvCancel, tvFileName, tvMove, tvMoveName);
    }
    // Reached only by a break, with id set to the first lookup that returned null. getResourceName
    // turns that int into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
