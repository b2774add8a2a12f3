/*
 * Decides at startup whether to show a rate prompt, and builds that prompt. checkRatePrompt uses
 * SharedPreferences named after the package. Until a stored boolean is true, it bumps a launch
 * count and records the first-launch time. Once there have been at least 3 launches and 24 hours
 * have passed, it calls showRatePrompt with the same editor. showRatePrompt writes a boolean
 * through that editor and shows a dialog with a message and three buttons: open a link built from
 * the package name, send a feedback email, or close. appName and packageName are static fields
 * filled by checkRatePrompt, so they are empty strings if showRatePrompt runs first.
 */
package app.photo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tapjoy.sdk.R;

import app.strings.DecoderE;
import app.strings.StringTableDecoder;

public abstract class RatePrompt {

    private static String appName = "";
    private static String packageName = "";

    public static void checkRatePrompt(final Context context) {
        packageName = context.getPackageName();
        SharedPreferences prefs = context.getSharedPreferences(packageName, 0); // 0 - for private mode
        boolean alreadyRate = prefs.getBoolean(RawResources.decode(""), false);
        if (!alreadyRate) {
            appName = context.getResources().getString(R.string.app_name);
            packageName = context.getPackageName();
            SharedPreferences.Editor editor = prefs.edit();
            // Increment launch counter
            long launchNum = prefs.getLong(DecoderE.decode(""), 0) + 1;

            editor.putLong(RawResources.decode(""), launchNum);

            // Get date of first launch
            Long dateFirstLaunch = prefs.getLong(DecoderE.decode(""), 0);
            // A stored 0 means no first-launch time is recorded yet, so the current time becomes
            // the first-launch time.
            if (dateFirstLaunch == 0) {
                dateFirstLaunch = System.currentTimeMillis();
                editor.putLong(RawResources.decode(""), dateFirstLaunch);
            }

            // Wait at least 3 launches and one day before opening
            if (launchNum >= 3) {
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int. If the first launch
                // was at T, a third launch at T+2h shows nothing, and a later launch at T+25h
                // shows the dialog.
                if (System.currentTimeMillis() >= dateFirstLaunch + 24 * 60 * 60 * 1000) {
                    showRatePrompt(context, editor);
                }
            }

            // commit writes synchronously, and it also saves the incremented count on launches
            // that show no dialog.
            editor.commit();
        }

    }

    public static void showRatePrompt(final Context context, final SharedPreferences.Editor editor) {
        // A null editor skips writing the boolean and only shows the dialog.
        if (editor != null) {
            editor.putBoolean(DecoderE.decode(""), true);
            editor.commit();
        }

        final Dialog dialog = new Dialog(context);
        dialog.setTitle(RawResources.decode("") + appName);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        TextView textView = new TextView(context);
        textView.setText(DecoderE.decode("") + appName + RawResources.decode("") );
        // setWidth takes pixels, so 240 is 240 px.
        textView.setWidth(240);
        textView.setPadding(4, 0, 4, 10);
        linearLayout.addView(textView);

        // add button to rate app
        Button rateButton = new Button(context);
        rateButton.setText(DecoderE.decode(""));
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts an activity with a decoded action and a URI made by appending
                // packageName, then dismisses the dialog.
                context.startActivity(new Intent(StringTableDecoder.decode(""),
                        Uri.parse(MediaFiles.decode("") + packageName)));
                dialog.dismiss();
            }
        });
        linearLayout.addView(rateButton);

        // add button to feedback to email
        Button feedbackEmailButton = new Button(context);
        feedbackEmailButton.setText(RawResources.decode(""));
        feedbackEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an email intent with a one-element recipient array and a subject of
                // appName plus a decoded suffix. startActivity throws ActivityNotFoundException
                // when no app handles it.
                final Intent emailIntent = new Intent(StringTableDecoder.decode(""));
                emailIntent.putExtra(CounterSingleton.decode(""), new String[]{StringTableDecoder.decode("")});
                emailIntent.putExtra(CounterSingleton.decode(""), appName + StringTableDecoder.decode(""));
                emailIntent.setType(CounterSingleton.decode(""));
                context.startActivity(emailIntent);
                dialog.dismiss();
            }
        });
        linearLayout.addView(feedbackEmailButton);

        // add button to close dialog
        Button closeButton = new Button(context);
        closeButton.setText(DecoderE.decode(""));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        linearLayout.addView(closeButton);

        dialog.setContentView(linearLayout);
        dialog.show();

        return;
    }

}
