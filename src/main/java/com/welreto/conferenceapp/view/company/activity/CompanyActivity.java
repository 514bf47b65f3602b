/*
 * Shows one company's details in a screen opened with a shared-element transition from another
 * activity. navigate packs the company's fields into Intent extras and starts the activity, and
 * onCreate reads them back into the collapsing toolbar and text views. The enter transition is
 * postponed in onCreate and only released in applyPalette. That happens after Picasso has loaded
 * the logo and Palette has derived the toolbar scrim colours from it, so the animation runs once
 * the header is coloured. EXTRA_LOGO serves both as the logo URL key and as the shared transition
 * name.
 */
package com.welreto.conferenceapp.view.company.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.EcSupportActivity;
import com.welreto.conferenceapp.view.company.model.CompanyDetail;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Activity that shows the detail information of a company
 */
public class CompanyActivity extends EcSupportActivity {

    /**
     * Intent extra keys shared by navigate and onCreate; a key changed on one side only leaves the
     * matching value null on the other.
     */
    private static final String EXTRA_LOGO = "com.welreto.conferenceapp.extraLogo";
    private static final String EXTRA_NAME = "com.welreto.conferenceapp.extraName";
    private static final String EXTRA_DESC = "com.welreto.conferenceapp.extraDesc";
    private static final String EXTRA_ADDR = "com.welreto.conferenceapp.extraAddr";
    private static final String EXTRA_PHONE = "com.welreto.conferenceapp.extraPhone";
    private static final String EXTRA_EMAIL = "com.welreto.conferenceapp.extraEmail";
    private static final String EXTRA_WEBSITE = "com.welreto.conferenceapp.extraWebsite";

    /**
     * Kept as a field because applyPalette sets its scrim colours later, from the Palette
     * callback.
     */
    private CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Starting point for this screen: transitionImage is the caller's view that morphs into this
     * screen's app bar, matched through the transition name EXTRA_LOGO.
     */
    public static void navigate(AppCompatActivity activity, View transitionImage, CompanyDetail companyDetail) {
        Intent intent = new Intent(activity, CompanyActivity.class);
        intent.putExtra(EXTRA_LOGO, companyDetail.getLogo());
        intent.putExtra(EXTRA_NAME, companyDetail.getName());
        intent.putExtra(EXTRA_ADDR, companyDetail.getAddress());
        intent.putExtra(EXTRA_PHONE, companyDetail.getPhone());
        intent.putExtra(EXTRA_EMAIL, companyDetail.getEmail());
        intent.putExtra(EXTRA_DESC, companyDetail.getDescription());
        intent.putExtra(EXTRA_WEBSITE, companyDetail.getWebsite());

        // The shared element name must equal the name set on R.id.app_bar_layout in onCreate, or
        // the framework cannot pair the two views.
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, transitionImage,
                        EXTRA_LOGO);

        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivityTransitions();
        setContentView(R.layout.company_activity);
        ViewCompat.setTransitionName(findViewById(R.id.app_bar_layout), EXTRA_LOGO);
        // Holds the enter animation until applyPalette calls supportStartPostponedEnterTransition.
        supportPostponeEnterTransition();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra(EXTRA_NAME);
        String description = getIntent().getStringExtra(EXTRA_DESC);
        // Only the description is defaulted to empty; the other extras go to setText as they
        // arrive.
        description = description == null ? "" : description;
        String address = getIntent().getStringExtra(EXTRA_ADDR);
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        String website = getIntent().getStringExtra(EXTRA_WEBSITE);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(title);
        // A transparent expanded title hides the toolbar title while the header is open, leaving
        // R.id.title to show the name; the toolbar title appears once collapsed.
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        // Starts the asynchronous logo load that ends in applyPalette.
        prepareImage();

        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.description)).setText(description);
        ((TextView) findViewById(R.id.address)).setText(address);
        ((TextView) findViewById(R.id.phone)).setText(phone);
        ((TextView) findViewById(R.id.email)).setText(email);
        ((TextView) findViewById(R.id.website)).setText(website);
    }

    /**
     * Loads the logo with a placeholder and, once it is shown, hands its bitmap to Palette.
     * Palette.generate runs asynchronously and calls applyPalette when done.
     */
    private void prepareImage() {
        ImageView imageView = findViewById(R.id.image);
        Picasso.get()
                .load(getIntent().getStringExtra(EXTRA_LOGO))
                .placeholder(R.drawable.placeholder)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Reads back the bitmap Picasso placed in the view, since the Callback
                        // receives no image itself.
                        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                        Bitmap bitmap = drawable.getBitmap();
                        Palette.from(bitmap).generate(CompanyActivity.this::applyPalette);
                    }

                    @Override
                    public void onError(Exception e) {
                        // The placeholder stays, and its palette falls back to the theme colours.
                        onSuccess();
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Only the toolbar's up arrow is handled, taking the same path as the system back key;
        // other items return false so they are handled elsewhere.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A NullPointerException thrown while dispatching is caught and the touch is reported as
        // not consumed, instead of ending the activity.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Runs only on Lollipop and newer, where window transitions exist; the same Slide is used both
     * for entering and for returning.
     */
    private void initActivityTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Slide transition = new Slide();
            // Excluding the status bar background keeps it in place while the content slides.
            transition.excludeTarget(android.R.id.statusBarBackground, true);
            getWindow().setEnterTransition(transition);
            getWindow().setReturnTransition(transition);
        }
    }

    /**
     * Muted swatches colour the collapsed toolbar and the status bar; when Palette finds no such
     * swatch, the theme's primary and primary dark colours are used.
     */
    private void applyPalette(Palette palette) {
        int primaryDark = getResources().getColor(R.color.primary_dark);
        int primary = getResources().getColor(R.color.primary);
        collapsingToolbarLayout.setContentScrimColor(palette.getMutedColor(primary));
        collapsingToolbarLayout.setStatusBarScrimColor(palette.getDarkMutedColor(primaryDark));
        // Releases the enter transition postponed in onCreate, now that the header colours are
        // set.
        supportStartPostponedEnterTransition();

    }

}
