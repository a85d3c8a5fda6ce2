/*
 * Holds typed references to the views of the fragment_setting layout so callers can reach them
 * without their own findViewById calls. Instances come only from bind, which both inflate
 * overloads feed with a freshly inflated root; the private constructor just stores what bind
 * found. bind looks up all twenty-six child views by id in a fixed order. It either returns a
 * binding with every field set or throws, naming the first id it could not find. All fields are
 * final and set once, so a binding always reflects the single view tree it was built from.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.garrodex.wkDownloader.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing the
 * concrete layout type.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, private and exposed only through getRoot; bind casts it to
     * LinearLayout, so a layout whose top element is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat homeTop;

    @NonNull
    public final ImageView ivAddCount;

    @NonNull
    public final ImageButton ivQQ;

    @NonNull
    public final ImageView ivSubCount;

    @NonNull
    public final LinearLayout llColor;

    @NonNull
    public final LinearLayout llDownloadCount;

    @NonNull
    public final LinearLayout llLocalVideo;

    @NonNull
    public final LinearLayout llPlayerSelect;

    @NonNull
    public final LinearLayout llSavePath;

    @NonNull
    public final LinearLayout llTheme;

    @NonNull
    public final LinearLayout llTorrentFile;

    @NonNull
    public final LinearLayout newYearSkin;

    /**
     * The nine switches are told apart only by their numeric suffix, which matches the id read in
     * bind (switchButton2 comes from R.id.switchButton2 and so on); the layout, not this class,
     * shows which setting each one controls.
     */
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final SwitchButton switchButton2;

    @NonNull
    public final SwitchButton switchButton3;

    @NonNull
    public final SwitchButton switchButton4;

    @NonNull
    public final SwitchButton switchButton5;

    @NonNull
    public final SwitchButton switchButton6;

    @NonNull
    public final SwitchButton switchButton7;

    @NonNull
    public final SwitchButton switchButton8;

    @NonNull
    public final SwitchButton switchButton9;

    /**
     * Typed as the AppCompat Toolbar here, while the same R.id.toolbar is bound as a LinearLayout
     * in FragmentTwoBinding, so the field type follows each layout and not the id.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDownloadCount;

    @NonNull
    public final TextView tvPlayer;

    @NonNull
    public final TextView tvTheme;

    @NonNull
    public final LinearLayout unpackPlugin;

    private FragmentSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat homeTop, @NonNull ImageView ivAddCount,
            @NonNull ImageButton ivQQ, @NonNull ImageView ivSubCount,
            @NonNull LinearLayout llColor, @NonNull LinearLayout llDownloadCount,
            @NonNull LinearLayout llLocalVideo, @NonNull LinearLayout llPlayerSelect,
            @NonNull LinearLayout llSavePath, @NonNull LinearLayout llTheme,
            @NonNull LinearLayout llTorrentFile, @NonNull LinearLayout newYearSkin,
            @NonNull SwitchButton switchButton, @NonNull SwitchButton switchButton2,
            @NonNull SwitchButton switchButton3, @NonNull SwitchButton switchButton4,
            @NonNull SwitchButton switchButton5, @NonNull SwitchButton switchButton6,
            @NonNull SwitchButton switchButton7, @NonNull SwitchButton switchButton8,
            @NonNull SwitchButton switchButton9, @NonNull Toolbar toolbar,
            @NonNull TextView tvDownloadCount, @NonNull TextView tvPlayer, @NonNull TextView tvTheme,
            @NonNull LinearLayout unpackPlugin) {
        this.rootView = rootView;
        this.homeTop = homeTop;
        this.ivAddCount = ivAddCount;
        this.ivQQ = ivQQ;
        this.ivSubCount = ivSubCount;
        this.llColor = llColor;
        this.llDownloadCount = llDownloadCount;
        this.llLocalVideo = llLocalVideo;
        this.llPlayerSelect = llPlayerSelect;
        this.llSavePath = llSavePath;
        this.llTheme = llTheme;
        this.llTorrentFile = llTorrentFile;
        this.newYearSkin = newYearSkin;
        this.switchButton = switchButton;
        this.switchButton2 = switchButton2;
        this.switchButton3 = switchButton3;
        this.switchButton4 = switchButton4;
        this.switchButton5 = switchButton5;
        this.switchButton6 = switchButton6;
        this.switchButton7 = switchButton7;
        this.switchButton8 = switchButton8;
        this.switchButton9 = switchButton9;
        this.toolbar = toolbar;
        this.tvDownloadCount = tvDownloadCount;
        this.tvPlayer = tvPlayer;
        this.tvTheme = tvTheme;
        this.unpackPlugin = unpackPlugin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the very view bind received, so the binding's root and the layout's root are one
        // object.
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; a non-null parent only supplies layout params for the
        // root, and any attaching is done by the addView call below instead.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets each failed lookup jump straight past the constructor call to the
        // error path; id always holds the id of the lookup just tried, which is how the error path
        // knows which view was missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so only that one view is
            // reported even if several are absent.
            id = R.id.homeTop;
            LinearLayoutCompat homeTop = ViewBindings.findChildViewById(rootView, id);
            if (homeTop == null) {
                break missingId;
            }

            id = R.id.ivAddCount;
            ImageView ivAddCount = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCount == null) {
                break missingId;
            }

            id = R.id.ivQQ;
            ImageButton ivQQ = ViewBindings.findChildViewById(rootView, id);
            if (ivQQ == null) {
                break missingId;
            }

            id = R.id.ivSubCount;
            ImageView ivSubCount = ViewBindings.findChildViewById(rootView, id);
            if (ivSubCount == null) {
                break missingId;
            }

            id = R.id.llColor;
            LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
            if (llColor == null) {
                break missingId;
            }

            id = R.id.llDownloadCount;
            LinearLayout llDownloadCount = ViewBindings.findChildViewById(rootView, id);
            if (llDownloadCount == null) {
                break missingId;
            }

            id = R.id.llLocalVideo;
            LinearLayout llLocalVideo = ViewBindings.findChildViewById(rootView, id);
            if (llLocalVideo == null) {
                break missingId;
            }

            id = R.id.llPlayerSelect;
            LinearLayout llPlayerSelect = ViewBindings.findChildViewById(rootView, id);
            if (llPlayerSelect == null) {
                break missingId;
            }

            id = R.id.llSavePath;
            LinearLayout llSavePath = ViewBindings.findChildViewById(rootView, id);
            if (llSavePath == null) {
                break missingId;
            }

            id = R.id.llTheme;
            LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
            if (llTheme == null) {
                break missingId;
            }

            id = R.id.llTorrentFile;
            LinearLayout llTorrentFile = ViewBindings.findChildViewById(rootView, id);
            if (llTorrentFile == null) {
                break missingId;
            }

            id = R.id.newYearSkin;
            LinearLayout newYearSkin = ViewBindings.findChildViewById(rootView, id);
            if (newYearSkin == null) {
                break missingId;
            }

            id = R.id.switchButton;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.switchButton2;
            SwitchButton switchButton2 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton2 == null) {
                break missingId;
            }

            id = R.id.switchButton3;
            SwitchButton switchButton3 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton3 == null) {
                break missingId;
            }

            id = R.id.switchButton4;
            SwitchButton switchButton4 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton4 == null) {
                break missingId;
            }

            id = R.id.switchButton5;
            SwitchButton switchButton5 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton5 == null) {
                break missingId;
            }

            id = R.id.switchButton6;
            SwitchButton switchButton6 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton6 == null) {
                break missingId;
            }

            id = R.id.switchButton7;
            SwitchButton switchButton7 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton7 == null) {
                break missingId;
            }

            id = R.id.switchButton8;
            SwitchButton switchButton8 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton8 == null) {
                break missingId;
            }

            id = R.id.switchButton9;
            SwitchButton switchButton9 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton9 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDownloadCount;
            TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadCount == null) {
                break missingId;
            }

            id = R.id.tvPlayer;
            TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer == null) {
                break missingId;
            }

            id = R.id.tvTheme;
            TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvTheme == null) {
                break missingId;
            }

            id = R.id.unpackPlugin;
            LinearLayout unpackPlugin = ViewBindings.findChildViewById(rootView, id);
            if (unpackPlugin == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups returned non-null views.
            return new FragmentSettingBinding((LinearLayout) rootView, homeTop, ivAddCount, ivQQ,
                    ivSubCount, llColor, llDownloadCount, llLocalVideo, llPlayerSelect, llSavePath,
                    llTheme, llTorrentFile, newYearSkin, switchButton, switchButton2, switchButton3,
                    switchButton4, switchButton5, switchButton6, switchButton7, switchButton8,
                    switchButton9, toolbar, tvDownloadCount, tvPlayer, tvTheme, unpackPlugin);
        }
        // For example, if llTheme is absent, the nine lookups before it succeed, id is left at
        // R.id.llTheme, and getResourceName turns it into a package-qualified name ending in
        // id/llTheme for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind or inflate always get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
