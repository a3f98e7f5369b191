/*
 * Binds the dlg_room_record layout, whose top view is itself a RecyclerView. inflate builds that
 * view and passes it to bind, which casts it without any child lookup and stores the same object
 * as both root and recyclerviewRecord.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import caltetra.com.coinparty.R;

public final class DlgRoomRecordBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerviewRecord;

  private DlgRoomRecordBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerviewRecord) {
    this.rootView = rootView;
    this.recyclerviewRecord = recyclerviewRecord;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRoomRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRoomRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_room_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRoomRecordBinding bind(@NonNull View rootView) {
    // The root view is itself the record list.
    if (rootView == null) {
      // The null check throws NullPointerException carrying the parameter name, despite the
      // NonNull annotation.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a RecyclerView.
    RecyclerView recyclerviewRecord = (RecyclerView) rootView;

    // Both fields point to one object, so getRoot() and recyclerviewRecord are interchangeable.
    return new DlgRoomRecordBinding((RecyclerView) rootView, recyclerviewRecord);
  }
}
