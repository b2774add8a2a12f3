/*
 * Reads an installed package's version code through the package manager and strips listed prefixes
 * from package names. Only "com.android.vending" has its signing certificates checked, and a
 * failed check is reported by negating the version code.
 */
package app.core2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public abstract class PackageUtils {

  public static int getVersionCode(String packageName) {
    try {
      boolean checkSignature = packageName.equals("com.android.vending");
      int flags = 0;
      if (checkSignature) {
        // Android Pie changed the API for retrieving signatures
        flags |= Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
      }
      PackageInfo info =
          PackageManagerHolder.getPackageManager().getPackageInfo(packageName, flags);
      if (checkSignature) {
        Signature[] signatures;
        // Android Pie changed the API for retrieving signatures
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          // With several signers, the current APK signers are checked. With a single signer, its
          // whole certificate history is checked, so an older certificate in that history can
          // still match.
          if (info.signingInfo.hasMultipleSigners()) {
            signatures = info.signingInfo.getApkContentsSigners();
          } else {
            signatures = info.signingInfo.getSigningCertificateHistory();
          }
        } else {
          // noinspection deprecation
          signatures = info.signatures;
        }
        boolean foundGoogleSignature = false;
        for (Signature signature : signatures) {
          byte[] signatureBytes = signature.toByteArray();
          // Each certificate is digested with Hash.digest, encoded as URL-safe Base64 without
          // wrapping or padding, and compared with the fixed value below.
          String hashedSig =
              Base64.encodeToString(Hash.digest(signatureBytes),
                  Base64.URL_SAFE + Base64.NO_WRAP + Base64.NO_PADDING);
          if ("zen2II1nK1Sx2swLcCn16w".equals(hashedSig)) {
            foundGoogleSignature = true;
            break;
          }
        }

        int versionCode = info.versionCode;

        // When no certificate matches, version 80 is returned as -80, so callers can tell a failed
        // check from a normal version.
        if (!foundGoogleSignature) {
          return -versionCode;
        }
        return versionCode;
      }
      if (info != null) {
        return info.versionCode;
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    // Reached when the lookup throws, for example for a package that is not installed, or when
    // info is null.
    return -1;
  }

  private static final List knownPackagePrefixes = Collections.unmodifiableList(Arrays.asList(
      "example.studio.",
      "example.games.",
      "example.ads.",
      "example.studio_apps."));

  /**
   * Uses the first matching prefix in list order, so "example.studio.maps" gives "maps". A name
   * with no matching prefix gives null.
   */
  public static String stripKnownPrefix(String packageName) {
    for (ListIterator itr = knownPackagePrefixes.listIterator(); itr.hasNext();) {
      String prefix = (String) itr.next();
      if (packageName.startsWith(prefix)) {
        return packageName.substring(prefix.length());
      }
    }
    return null;
  }
}
