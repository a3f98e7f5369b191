/*
 * Binds the item_devil_recharge_dlg layout, whose ConstraintLayout root holds seven views: a
 * FrameLayout, two ImageViews, a GifImageView from the pl.droidsonroids.gif library, a
 * CommonShapeTextView and two plain TextViews. Both inflate overloads end in bind. bind resolves
 * the seven views in a fixed order and either returns a binding with every field set or throws
 * naming the first id it could not find.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemDevilRechargeDlgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flItem;

    @NonNull
    public final ImageView ivChargeActivity;

    /**
     * Declared as GifImageView, so the view at iv_charge_pic must be that class or a subclass. A
     * plain ImageView there makes bind throw ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final GifImageView ivChargePic;

    @NonNull
    public final ImageView ivCoupon;

    /**
     * bind only checks that the view under stv_coin_amount is assignable to CommonShapeTextView; a
     * view of another class fails at its lookup with ClassCastException.
     */
    @NonNull
    public final CommonShapeTextView stvCoinAmount;

    @NonNull
    public final TextView tvGiftAmount;

    @NonNull
    public final TextView tvMoney;

    /**
     * Private, reached only from bind. Every argument has already passed a null check there, so
     * the fields are stored as given.
     */
    private ItemDevilRechargeDlgBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flItem, @NonNull ImageView ivChargeActivity,
            @NonNull GifImageView ivChargePic, @NonNull ImageView ivCoupon,
            @NonNull CommonShapeTextView stvCoinAmount, @NonNull TextView tvGiftAmount,
            @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.flItem = flItem;
        this.ivChargeActivity = ivChargeActivity;
        this.ivChargePic = ivChargePic;
        this.ivCoupon = ivCoupon;
        this.stvCoinAmount = stvCoinAmount;
        this.tvGiftAmount = tvGiftAmount;
        this.tvMoney = tvMoney;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevilRechargeDlgBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so the root has no
        // LayoutParams from the XML yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevilRechargeDlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater, so root stays the inflated layout itself
        // and not the parent. That keeps the bind call below working on the right view.
        View root = inflater.inflate(R.layout.item_devil_recharge_dlg, parent, false);
        if (attachToParent) {
            // If parent is null and attachToParent is true, this throws NullPointerException
            // before any binding is made.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevilRechargeDlgBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Checked in order: fl_item, iv_charge_activity, iv_charge_pic, ivCoupon, stv_coin_amount,
        // tv_gift_amount, tv_money. For example, if ivCoupon and tv_money are both absent, the
        // break happens at ivCoupon and only that id is reported.
        missingId: {
            id = R.id.fl_item;
            FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
            if (flItem == null) {
                break missingId;
            }

            id = R.id.iv_charge_activity;
            ImageView ivChargeActivity = ViewBindings.findChildViewById(rootView, id);
            if (ivChargeActivity == null) {
                break missingId;
            }

            id = R.id.iv_charge_pic;
            GifImageView ivChargePic = ViewBindings.findChildViewById(rootView, id);
            if (ivChargePic == null) {
                break missingId;
            }

            // This id is camel-case unlike its neighbours, so the layout must use ivCoupon exactly
            // for the lookup to succeed.
            id = R.id.ivCoupon;
            ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.stv_coin_amount;
            CommonShapeTextView stvCoinAmount = ViewBindings.findChildViewById(rootView, id);
            if (stvCoinAmount == null) {
                break missingId;
            }

            id = R.id.tv_gift_amount;
            TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftAmount == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // seven children were found.
            return new ItemDevilRechargeDlgBinding((ConstraintLayout) rootView, flItem,
                    ivChargeActivity, ivChargePic, ivCoupon, stvCoinAmount, tvGiftAmount, tvMoney);
        }
        // id names the lookup that broke out. getResourceName turns it into package:id/name, which
        // is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
