package remote;

import android.content.Context;
import android.text.TextUtils;

import com.symenex.gprinter.ftp.FtpConnection;

import java.io.File;
import java.io.IOException;

/**
 * Fetches the pictures of a server template from the template (FTP) server into the app's
 * Template folder, over one connection per server.
 */
public class RemoteTemplateLoader {
    private static RemoteTemplateLoader instance;

    private final FtpConnection connection;
    private final String host;
    private final int port;
    private final String user;
    private final String password;

    private RemoteTemplateLoader(String host, int port, String user, String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        this.connection = new FtpConnection(host, port, user, password);
    }

    public static synchronized RemoteTemplateLoader getInstance(String host, int port, String user, String password) {
        if (instance == null || !instance.host.equals(host) || instance.port != port
                || !TextUtils.equals(instance.user, user) || !TextUtils.equals(instance.password, password)) {
            if (instance != null) {
                synchronized (instance) {
                    try {
                        instance.connection.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            instance = new RemoteTemplateLoader(host, port, user, password);
        }
        return instance;
    }

    /** Copies the server file into Template/<its name> under the files folder; false if absent. */
    public synchronized boolean downloadFile(Context context, String remotePath) throws IOException {
        if (!connection.isConnected()) {
            connection.connect();
        }
        File folder = new File(context.getFilesDir(), "Template");
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File local = new File(folder, new File(remotePath).getName());
        try {
            connection.download(remotePath, local);
            return true;
        } catch (IOException e) {
            local.delete();
            connection.close();
            throw e;
        }
    }

    public boolean download(Context context, String remotePath) throws IOException {
        return downloadFile(context, remotePath);
    }
}
