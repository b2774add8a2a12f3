/*
 * Checks whether the device has an active network and reacts in one of two ways: when offline it
 * shows a non-cancelable alert, and when online it shows a short toast. isOnline decides the
 * branch. In the alert, one button goes through openSettings to startSettingsIntent, which
 * launches an activity from a decoded action and a parsed URI. The other button only cancels the
 * dialog. Before the alert is built, CounterSingleton.getInstance casts the given context to
 * ActivityCallback, so the context must implement it or a ClassCastException is thrown.
 */
package app.photo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.widget.Toast;

import app.strings.DecoderA;

public abstract class ConnectionChecker
{
    static void openSettings (Context context) {
        startSettingsIntent(context);
    }

    private static void startSettingsIntent(Context context) {
        Intent intent = new Intent(RawResources.decode(""));
        intent.setData(Uri.parse(""));
        context.startActivity(intent);
    }



    public static void showConnectionAlert(final Context context) {
        if (!isOnline(context)) {
            String tryAgainText = context.getString(R.string.no_signal_content);
            String editConnectionSettingsButText = context.getString(R.string.try_to_edit_settings);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.an_error_occurred).setMessage(context.getString(R.string.no_signal_content));
            // Rebinds the shared counter's host to this context before the dialog exists.
            CounterSingleton.getInstance(context).init();

            // With cancelable set to false, the back key and outside taps do not close the alert,
            // so the user must press one of the two buttons.
            builder
                    .setCancelable(false)
                    .setPositiveButton(DecoderA.decode(""),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    openSettings(context);
                                }
                            })
                    .setNegativeButton(RawResources.decode(""),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            android.app.AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            // The size is set in pixels on the dialog's window before show, so the alert opens at
            // 400 by 600 instead of the default wrap size.
            window.setLayout(400, 600);
            alertDialog.show();

        } else {
            Toast.makeText(context, DecoderA.decode(""), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Any non-null active NetworkInfo counts as online, and null (no default network) counts as
     * offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(RawResources.decode(""));
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return true;
    }
}
