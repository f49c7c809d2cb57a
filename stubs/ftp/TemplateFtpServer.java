/*
 * Stand-in for the template server www.printer-vendor.example (FTP, port 21) that the G2 template browser
 * (com.symenex.gprinter.ui.ShowTemplateActivity, through com.symenex.gprinter.ftp.FtpConnection) lists and downloads
 * templates from, for tests and runs on this machine only.
 *
 * Apache FtpServer (org.apache.ftpserver:ftpserver-core, which pom.xml declares so that Maven fetches it) serves the
 * files and folders of <data dir> to anonymous users (any password): LIST, RETR and passive data connections on
 * 127.0.0.1, read only. A template is a .plist file in <data dir> or a folder of it.
 *
 * Run (the jars from the local Maven repository; java stubs/StandIns.java puts them on the class path):
 *   java -cp ftpserver-core-1.2.1.jar:ftplet-api-1.2.1.jar:mina-core-2.2.4.jar:slf4j-api-1.7.36.jar \
 *       stubs/ftp/TemplateFtpServer.java <port> <data dir>
 */

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;

public class TemplateFtpServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path root = Files.createDirectories(Paths.get(args[1]).toAbsolutePath());
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        // the anonymous account (no write permission): its home folder is the data folder
        BaseUser anonymous = new BaseUser();
        anonymous.setName("anonymous");
        anonymous.setHomeDirectory(root.toString());
        factory.getUserManager().save(anonymous);
        factory.createServer().start();
        System.out.println("template FTP server on 127.0.0.1:" + port + ", serving " + root);
    }
}
