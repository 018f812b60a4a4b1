package com.cy.yyjia.mobilegameh5.m5144;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.server.ApiServer;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The in-process stand-in server on the manifest's port, and waiting for its answers on the main looper.
 */
public final class TestServer {
    private static ApiServer server;
    private static Application downloaderApp;

    /**
     * Starts the server once, or resets it to the seed data, points the app at it, and does the system's part of
     * binding FileDownloader's service (Robolectric binds no service by itself).
     */
    public static ApiServer start() throws Exception {
        if (server == null) {
            server = new ApiServer(8321);
            server.start();
        } else {
            server.reset();
        }
        Globals.API_URL = "http://localhost:8321/";
        // ButterKnife ignores clicks until a post runs, which a test that ended may have dropped
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Application app = RuntimeEnvironment.getApplication();
        // Each test is a new process: the downloader lets go of the previous test's service, or it keeps using it.
        if (downloaderApp != null) {
            FileDownloadServiceProxy.getImpl().unbindByContext(downloaderApp);
        }
        downloaderApp = app;
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        // The service's onCreate took the app's context and message flow, which are its own in its own process,
        // and marked only the first test's files as converted (one database serves the JVM).
        FileDownloadHelper.holdContext(app);
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        FileDownloadUtils.markConverted(app);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        return server;
    }

    /** Empties one of the server's lists (as data.json names it) until the next reset. */
    public static void clear(ApiServer server, String list) throws Exception {
        Field data = ApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        Field field = data.getType().getDeclaredField(list);
        field.setAccessible(true);
        ((List<?>) field.get(data.get(server))).clear();
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
