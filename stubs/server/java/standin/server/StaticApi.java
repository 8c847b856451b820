// Part of the stand-in for the app's backend: the files the app fetches by URL (update info, privacy page, help PDF).
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * /app/Appdownload/version.xml is built from the State's app version (the children MainActivity
 * reads: version, name, versionName, url, info with ";"-separated lines, must); the apk its url
 * names (the State's appUrl, under /app/Appdownload/) is a small zip made when asked. The privacy page
 * and the help manual are stored as files; /files/... paths are served from State.files.
 */
public final class StaticApi implements Api {

    static final String HELP_PDF = "/app/help_v20210223.pdf";
    static final String PRIVACY = "/privacy/privacyPolicy.html";

    private final State state;

    public StaticApi(State state) {
        this.state = state;
        state.putFile(HELP_PDF, "application/pdf", FileMaker.pdf("Help manual", "1. Log in with your phone number.",
                "2. Choose your community and certify as owner.", "3. Use the home page services."));
        state.putFile(PRIVACY, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>隐私政策</title></head><body><h2>隐私政策</h2>"
                + "<p>我们仅在提供业主服务所必需的范围内收集您的手机号、姓名、证件号码和房屋信息。</p>"
                + "<p>您的信息仅用于身份认证、投票表决和物业服务，不会提供给无关第三方。</p>"
                + "<p>您可以在“我的”页面修改个人资料或注销登录。</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The update package: a zip holding a note of the version it stands for. */
    private Reply apk(Request req) {
        if (!req.path.equals(state.appUrl)) {
            return Reply.notFound();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((state.appName + " " + state.appVersionName + " (" + state.appVersion + ")\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.bytes("application/vnd.android.package-archive", bytes.toByteArray());
    }

    @Override
    public void register(Router r) {
        r.get("/app/Appdownload/version.xml", this::versionXml);
        r.get("/app/Appdownload/{file}", this::apk);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Reply versionXml(Request req) {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n"
                + "    <version>" + state.appVersion + "</version>\n"
                + "    <name>" + esc(state.appName) + "</name>\n"
                + "    <versionName>" + esc(state.appVersionName) + "</versionName>\n"
                + "    <url>" + esc(req.url(state.appUrl)) + "</url>\n"
                + "    <info>" + esc(state.appInfo) + "</info>\n"
                + "    <must>" + state.appMust + "</must>\n"
                + "</update>\n";
        return Reply.text("text/xml;charset=UTF-8", xml);
    }
}
