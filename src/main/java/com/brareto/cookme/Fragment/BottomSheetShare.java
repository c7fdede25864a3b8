/*
 * Each button builds an intent carrying the store link Urls.Packages.APP, starts it and closes the
 * sheet. Facebook and Twitter go through shareTo, which aims at the app's package and falls back
 * to the browser share page when that app can't take the send. Mail uses a mailto intent with the
 * app name as subject.
 */
package com.brareto.cookme.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brareto.cookme.Network.Urls;
import com.brareto.cookme.R;

/**
 * Share sheet of the main screens: sends the app's store link through Facebook, Twitter or mail.
 */
public class BottomSheetShare extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_share, container, false);
        // Binding also wires the three @OnClick handlers to their icons.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.face_img)
    void onFace() {
        shareTo(Urls.Packages.FACEBOOK, "https://www.facebook.com/sharer/sharer.php?u=");
    }

    @OnClick(R.id.twitter_img)
    void onTwitter() {
        shareTo(Urls.Packages.TWITTER, "https://twitter.com/intent/tweet?text=");
    }

    @OnClick(R.id.gmail_img)
    void onGmail() {
        // The bare mailto: URI limits the choice to mail apps and leaves the recipient empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, Urls.Packages.APP);
        startActivity(intent);
        dismiss();
    }

    /**
     * Sends the link to the given app when it is installed, else opens its web share page.
     */
    private void shareTo(String appPackage, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, Urls.Packages.APP);
        intent.setPackage(appPackage);
        // resolveActivity is null when no activity in that package handles a plain-text send, i.e.
        // the app isn't installed; requireActivity throws if the sheet is no longer attached.
        if (intent.resolveActivity(requireActivity().getPackageManager()) == null) {
            // The link is URL-encoded before it is appended, so characters such as ? and & become
            // %3F and %26.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl + Uri.encode(Urls.Packages.APP)));
        }
        startActivity(intent);
        dismiss();
    }
}
