/*
 * Connects the fragment_material_get_result layout to typed view references. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up twelve descendant views by
 * id, and the private constructor stores them, with the root, in final fields. bind is the only
 * way an instance gets made, so a caller that holds one can use every field without a null check.
 * A missing child makes bind throw a NullPointerException naming the first absent id, and a root
 * that is not a LinearLayout fails the cast inside bind.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.garrodex.wkDownloader.R;

public final class FragmentMaterialGetResultBinding implements ViewBinding {
    @NonNull
    public final TextView btnCopyLink;

    @NonNull
    public final TextView btnCopyTitle;

    @NonNull
    public final TextView btnDownAudio;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llAudio;

    @NonNull
    public final LinearLayout llLink;

    /**
     * The layout's outermost view, exposed through getRoot. It is not the same as the linearLayout
     * field, which is a descendant found by its own id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final EditText text;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final CardView videoCardView;

    private FragmentMaterialGetResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopyLink,
            @NonNull TextView btnCopyTitle, @NonNull TextView btnDownAudio, @NonNull Button btnSave,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout llAudio, @NonNull LinearLayout llLink,
            @NonNull PlayerView playerView, @NonNull EditText text, @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvLink, @NonNull CardView videoCardView) {
        this.rootView = rootView;
        this.btnCopyLink = btnCopyLink;
        this.btnCopyTitle = btnCopyTitle;
        this.btnDownAudio = btnDownAudio;
        this.btnSave = btnSave;
        this.linearLayout = linearLayout;
        this.llAudio = llAudio;
        this.llLink = llLink;
        this.playerView = playerView;
        this.text = text;
        this.toolbar = toolbar;
        this.tvLink = tvLink;
        this.videoCardView = videoCardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view that was passed to bind, typed as LinearLayout. This is the view
        // a fragment returns as its content.
        return rootView;
    }

    @NonNull
    public static FragmentMaterialGetResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means LayoutInflater cannot build layout params for the root,
        // so layout_ attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialGetResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but attachToRoot is
        // false so the inflater does not add the view itself. When attachToParent is true, parent
        // must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_material_get_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so the binding wraps the same root whether or not
        // it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialGetResultBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw with id still set. Lookups run in the order written, so only the
        // first missing view is reported. For example, if btnCopyLink is found but btnCopyTitle is
        // not, id holds R.id.btnCopyTitle when control leaves the block.
        missingId: {
            id = R.id.btnCopyLink;
            // ViewBindings.findChildViewById searches the descendants of the root, not the root
            // itself. It returns null when nothing with this id exists.
            TextView btnCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyLink == null) {
                break missingId;
            }

            id = R.id.btnCopyTitle;
            TextView btnCopyTitle = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyTitle == null) {
                break missingId;
            }

            id = R.id.btnDownAudio;
            TextView btnDownAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnDownAudio == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.llAudio;
            LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
            if (llAudio == null) {
                break missingId;
            }

            id = R.id.llLink;
            LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
            if (llLink == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.text;
            EditText text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvLink;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.videoCardView;
            CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
            if (videoCardView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if the layout's root element is not a LinearLayout.
            return new FragmentMaterialGetResultBinding((LinearLayout) rootView, btnCopyLink, btnCopyTitle,
                    btnDownAudio, btnSave, linearLayout, llAudio, llLink, playerView, text, toolbar, tvLink,
                    videoCardView);
        }
        // getResourceName returns the full package:type/entry name of the id that failed, so the
        // message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
