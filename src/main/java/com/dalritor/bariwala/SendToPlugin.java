package com.dalritor.bariwala;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.File;

/**
 * Hands text or a cached file to one named app instead of the OS share sheet:
 * WhatsApp (com.whatsapp or com.whatsapp.w4b) and the SMS app.
 */
@CapacitorPlugin(name = "SendTo")
public class SendToPlugin extends Plugin {

    private static final String WA = "com.whatsapp";
    private static final String WA_BUSINESS = "com.whatsapp.w4b";

    private boolean has(String pkg) {
        try {
            getContext().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    @PluginMethod
    public void whatsappInstalled(PluginCall call) {
        JSObject ret = new JSObject();
        boolean wa = has(WA), biz = has(WA_BUSINESS);
        ret.put("installed", wa || biz);
        // True only when Business is the sole install, which is exactly when whatsapp() will
        // target it.
        ret.put("business", !wa && biz);
        call.resolve(ret);
    }

    @PluginMethod
    public void whatsapp(PluginCall call) {
        // Consumer WhatsApp wins when both apps are installed.
        String pkg = has(WA) ? WA : (has(WA_BUSINESS) ? WA_BUSINESS : null);
        if (pkg == null) {
            call.reject("WhatsApp is not installed", "not-installed");
            return;
        }
        String text = call.getString("text", "");
        String path = call.getString("path", "");
        String phone = digits(call.getString("phone", ""));

        try {
            // Use the caller's MIME (PDF by default) for a file; plain text when no file is sent.
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Force it INTO the named app — never the system share sheet.
            intent.setPackage(pkg);
            intent.putExtra(Intent.EXTRA_TEXT, text);

            if (path != null && !path.isEmpty()) {
                File f = new File(Uri.parse(path).getPath());
                // Canonical paths resolve .. and symlinks. The trailing separator stops a sibling
                // such as cache-old from passing the prefix test.
                File home = getContext().getCacheDir();
                // Only regular files inside the app's cache directory may be shared.
                if (!f.getCanonicalPath().startsWith(home.getCanonicalPath() + File.separator)
                        || !f.isFile()) {
                    call.reject("file not allowed", "bad-file");
                    return;
                }
                // The authority must match the app's FileProvider. A file outside its configured
                // paths throws and ends as failed.
                Uri stream = FileProvider.getUriForFile(
                        getContext(), getContext().getPackageName() + ".fileprovider", f);
                intent.setType(call.getString("mime", "application/pdf"));
                intent.putExtra(Intent.EXTRA_STREAM, stream);
                // Without the read grant the receiving app cannot open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
            }

            // Shorter numbers open WhatsApp with no chat preselected. For example, "+1 (555)
            // 010-0000" becomes 15550100000, which has 11 digits.
            if (phone.length() >= 8) {
                // WhatsApp's contact key: the number's digits plus its domain.
                intent.putExtra("jid", phone + "@s.whatsapp.net");
            }
            // Lets startActivity work from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            call.resolve();
        } catch (ActivityNotFoundException e) {
            // The app can vanish between has() and the launch.
            call.reject("WhatsApp could not be opened", "not-installed", e);
        } catch (Exception e) {
            call.reject("could not share: " + e.getMessage(), "failed", e);
        }
    }

    @PluginMethod
    public void sms(PluginCall call) {
        // smsto: opens the default SMS app pre-filled; phone keeps digits and '+'.
        String phone = call.getString("phone", "").replaceAll("[^0-9+]", "");
        try {
            Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            it.putExtra("sms_body", call.getString("text", ""));
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(it);
            call.resolve();
        } catch (Exception e) {
            call.reject("no SMS app", "failed", e);
        }
    }
}
