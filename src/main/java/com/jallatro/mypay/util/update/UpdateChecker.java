/*
 * Checks a game server for a newer build and starts its download. The constructor stores the
 * context and itself in statics that the task classes read, and the first setListener starts a
 * worker thread running ServerUrlTask, which builds the query and calls checkUpdate. checkUpdate
 * fetches JSON and, when it reports an update, passes the details to the listener. startDownload,
 * called separately, queues the package on another thread and posts a toast.
 */
package com.jallatro.mypay.util.update;

import android.content.Context;
import android.os.Handler;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class UpdateChecker {

    public UpdateChecker(Context context) {
        // The thread is created here but only started in setListener, so no check runs until a
        // listener is set.
        worker = new Thread(new ServerUrlTask(this));

        appContext = context;
        instance = this;
    }

    public final void setListener(UpdateListener listener) {
        // The listener is assigned before start(), so the worker thread sees it when checkUpdate
        // runs.
        this.listener = listener;
        
        if (!worker.isAlive()) {
            worker.start();
        }
    }


    /**
     * Runs on the worker thread, so onUpdateResult is called there too. Both timeouts are 10
     * seconds. A null entity, invalid JSON, a missing field or a network error ends the call
     * without notifying the listener, and "up" being false also gives no callback.
     */
    public final void checkUpdate(String urlPath) {
    	HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter("http.connection.timeout",10000);
        httpClient.getParams().setParameter("http.socket.timeout",10000);
        try {
            HttpResponse httpResponse = httpClient.execute(new HttpGet(urlPath));
            HttpEntity entityResponse = httpResponse.getEntity();
            if (entityResponse == null) {
                return;
            }
            
            JSONObject jsonObject;
            String content = EntityUtils.toString(entityResponse);
            try {
            	jsonObject = new JSONObject(content);
            } catch (Exception e) {
            	e.printStackTrace();
            	return;
            }
            
            try {
            	boolean matched = jsonObject.getBoolean("up");
                if (matched) {
                    String title = jsonObject.getString("title");
                    String url = jsonObject.getString("url");        
                    String type = jsonObject.getString("type");
                    String detail = jsonObject.getString("items");
                    String apkname = jsonObject.getString("name");
                    
                    if (listener != null) {
                        try {
                            // The file name is the text after the last '/', e.g. "files/game.apk"
                            // gives "game.apk"; a url with no slash is passed whole.
                            if (url.substring(url.lastIndexOf("/") + 1, url.length()) != null) {
                                listener.onUpdateResult(matched, url, type, title, 
                                		detail,
                                		url.substring(url.lastIndexOf("/") + 1, url.length()));
                            } else {
                                listener.onUpdateResult(matched, url, type, title, detail, apkname);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ee) {
            	ee.printStackTrace();
            }
        } catch (Exception e) {
			e.printStackTrace();
        }finally{
        	// Releases the client's connections on every path, including the early returns.
        	httpClient.getConnectionManager().shutdown();
        }
    }

    public final void startDownload(String url, String detail, String name) {
        downloadUrl = url;
        try {
            new Thread(new DownloadTask(this, name, url)).start();
            try {
                // new Handler() binds to the calling thread's Looper. On a thread without one it
                // throws, the toast is skipped, and the download still runs.
                new Handler().post(new ShowToastTask(this));
            } catch (Exception e) {
				e.printStackTrace();
            }

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }
    
    Thread worker;
    private UpdateListener listener;
    protected static String serverUrl = com.jallatro.client.MessageManager.SERVER + "/GameServer/game_upgrade";

    public static Context appContext;
    public static String downloadUrl;
    public static UpdateChecker instance;
}
