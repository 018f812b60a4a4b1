/*
 * Process-wide singleton around FileDownloader that binds the download service, keeps a map of
 * tasks by id, saves download records and turns download callbacks into DownloadEvent posts on the
 * default EventBus. Callers bind with onCreate, register tasks with addTask and attach
 * getTaskDownloadListener to them, while UI code subscribes to DownloadEvent. updateTask re-posts
 * a known task's current state on demand. Progress is sent as a fraction from 0 to 1, and a
 * completed download also fires the install listener.
 */
package com.cy.yyjia.mobilegameh5.m5144.download;

import android.util.SparseArray;

import com.cy.yyjia.mobilegameh5.m5144.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载任务管理（单例）：绑定下载服务，保存下载记录，把下载状态和进度以 DownloadEvent 发到 EventBus
 */
public class TasksManager {
    private static TasksManager instance;

    /**
     * Tasks registered through addTask, keyed by task id; updateTask reports only tasks found
     * here, and onDestroy empties the map.
     */
    private final SparseArray<BaseDownloadTask> tasks = new SparseArray<>();
    private FileDownloadConnectListener connectListener;
    /**
     * A single install callback; setting a new one replaces the old, and nothing here clears it.
     */
    private onInstallListener installListener;

    /**
     * One listener shared by all tasks; each callback posts the task's status with its byte
     * counts.
     */
    private final FileDownloadListener taskDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            post(task.getId(), FileDownloadStatus.pending, soFarBytes, totalBytes);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            post(task.getId(), FileDownloadStatus.progress, soFarBytes, totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Completed posts 1 of 1, so progress reads exactly 1.0.
            post(task.getId(), FileDownloadStatus.completed, 1, 1);
            // 下载完成后安装
            if (installListener != null) {
                // Called without any task information, so the listener has to work out which file
                // to install on its own.
                installListener.installListener();
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            post(task.getId(), FileDownloadStatus.paused, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Error and warn post zero counts, which post turns into progress 0.
            post(task.getId(), FileDownloadStatus.error, 0, 0);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            post(task.getId(), FileDownloadStatus.warn, 0, 0);
        }
    };

    public interface onInstallListener {
        void installListener();
    }

    /**
     * Created lazily under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized TasksManager getInstance() {
        if (instance == null) {
            instance = new TasksManager();
        }
        return instance;
    }

    /**
     * 绑定下载服务，服务连上或断开时回调 listener
     */
    public void onCreate(FileDownloadConnectListener listener) {
        // The previous connect listener is removed first, so calling onCreate again leaves only
        // the newest one registered.
        if (connectListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(connectListener);
        }
        connectListener = listener;
        FileDownloader.getImpl().addServiceConnectListener(listener);
        FileDownloader.getImpl().bindService();
    }

    /**
     * 不再接收服务的连接回调；下载服务不解绑，下载继续
     */
    public void onDestroy() {
        if (connectListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(connectListener);
            connectListener = null;
        }
        // After clearing, updateTask posts nothing for earlier tasks until they are added again.
        tasks.clear();
    }

    /**
     * 任务的状态；name 是下载记录里存的 path，即游戏名，文件在 createPath(name)
     */
    public byte getStatus(int taskId, String name) {
        // FileDownloader looks the status up by task id and the file path built from name.
        return FileDownloader.getImpl().getStatus(taskId, createPath(name));
    }

    /**
     * 游戏安装包的保存路径
     */
    public String createPath(String name) {
        // The path is SAVE_FILES_PATH + name + ".apk": name "abc" gives abc.apk in that folder, so
        // two downloads with the same name share one file.
        return Constants.SAVE_FILES_PATH + name + ".apk";
    }

    public void setInstallListener(onInstallListener listener) {
        this.installListener = listener;
    }

    public FileDownloadListener getTaskDownloadListener() {
        return taskDownloadListener;
    }

    /**
     * 保存下载记录
     */
    public void setDownloadInfo(DownloadInfo downloadInfo) {
        // Each call writes the record to the database through LitePal.
        downloadInfo.save();
    }

    public void addTask(BaseDownloadTask task) {
        tasks.put(task.getId(), task);
    }

    /**
     * 把任务现在的状态和进度发出去，界面据此刷新
     */
    public void updateTask(int id) {
        BaseDownloadTask task = tasks.get(id);
        if (task == null) {
            return;
        }
        FileDownloader downloader = FileDownloader.getImpl();
        // Status is looked up with the task's own target path, while soFar and total are read by
        // id.
        post(id, downloader.getStatus(id, task.getTargetFilePath()), downloader.getSoFar(id), downloader.getTotal(id));
    }

    private void post(int taskId, int status, long soFar, long total) {
        DownloadEvent event = new DownloadEvent();
        event.setTaskId(taskId);
        event.setStatus(status);
        // soFar is cast to float before dividing, so this is not integer division: 50 of 200 bytes
        // gives 0.25, and a total of 0 or less gives 0 instead of dividing by zero.
        event.setProgress(total > 0 ? (float) soFar / total : 0f);
        EventBus.getDefault().post(event);
    }
}
