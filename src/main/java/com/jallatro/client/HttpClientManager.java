/*
 * Holds one shared HTTP client and runs three background POST jobs on ThreadPoolUtils. initTgMsg
 * fetches a JSON list of promoted games from MessageManager.TGURL, downloads each icon into
 * external storage and sorts the resulting TgGameBean objects into the static list and alonelist;
 * it sets xzflag once every entry has been handled. sendMsg and sendTgmsg post and discard the
 * reply. If a post fails, they save its payload in LogDB under "err" or "errmsg", and LogDB
 * attaches that payload to the next batch it sends. All three jobs build their form body with
 * setPostParams and share the client from getHttpClient.
 */
package com.jallatro.client;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class HttpClientManager {

	/**
	 * Built eagerly when the class loads; the private constructor makes this the only instance,
	 * and every job reaches the client through it.
	 */
	private static HttpClientManager action = new HttpClientManager();
	/**
	 * Stays null until the first getHttpClient call, then is reused by every request and its
	 * connection pool is shared.
	 */
	private DefaultHttpClient httpClient = null;
	private static HttpResponse response2 = null;
    /**
     * Computed once at class load from the external storage directory; icons are written directly
     * into this folder.
     */
    public static final String ALBUM_PATH= Environment.getExternalStorageDirectory() + "";
    /**
     * Beans from the latest initTgMsg fetch whose tgtype is not "3"; each successful fetch
     * replaces it with a fresh list.
     */
    static List list = null;
	/**
	 * Beans from the latest fetch whose tgtype is exactly "3".
	 */
	static List alonelist = null;
	private static String urlpath ="";
	/**
	 * Becomes true only after initTgMsg has handled every array entry, so readers of getList and
	 * getaloneList can use it to tell a finished fetch from one still filling the lists.
	 */
	public static boolean xzflag = false;
	private HttpClientManager(){}
	public static HttpClientManager getInstance(){
		return action;
	}
	
	public static List getList(){
		return list;
		
	}
	public static List getaloneList(){
		return alonelist;
		
	}
	
	/**
	 * Synchronized so that concurrent jobs create a single client. Later calls return the cached
	 * instance, and changes to the settings below take effect only on a fresh process.
	 */
	public synchronized DefaultHttpClient getHttpClient(){
		if(null == httpClient){
			HttpParams httpParams = new BasicHttpParams();
			
			// Maximum wait, in milliseconds, for a free pooled connection before a
			// ConnectionPoolTimeoutException.
			ConnManagerParams.setTimeout(httpParams,50000);  
			  
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1); 
			  
			HttpProtocolParams.setContentCharset(httpParams, "UTF-8"); 
			  
			// POST requests send their headers first and wait for a 100 Continue before sending
			// the body.
			HttpProtocolParams.setUseExpectContinue(httpParams, true); 
			  
			//设置连接超时时间 
			  
			HttpConnectionParams.setConnectionTimeout(httpParams, 50000); 
			  
			//设置 读数据超时时间 
			  
			HttpConnectionParams.setSoTimeout(httpParams, 50000);
			
			// Up to 10 simultaneous connections to one host, and 30 across all hosts.
			ConnPerRouteBean connPerRoute = new ConnPerRouteBean(10);

			ConnManagerParams.setMaxConnectionsPerRoute(httpParams,connPerRoute);  

			ConnManagerParams.setMaxTotalConnections(httpParams, 30); 
			
			// 3xx replies are returned as they are; initTgMsg then treats them like any other
			// non-200 status.
			HttpClientParams.setRedirecting(httpParams, false);
			
			// Pooled connections are reused without a liveness probe, which saves a round-trip; a
			// connection the server has closed shows up as an IOException that goes to the retry
			// handler.
			HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
			
			HttpConnectionParams.setTcpNoDelay(httpParams, true);
			
			HttpConnectionParams.setSocketBufferSize(httpParams,8096);
			
			// 只注册HTTP模式 
			  
			SchemeRegistry schReg = new SchemeRegistry(); 
			  
			// Only plain http on port 80 is registered, so the request URLs must use the http
			// scheme.
			schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80)); 
			
			// 使用线程安全的连接管理来创建HttpClient 
			ThreadSafeClientConnManager conMgr = new ThreadSafeClientConnManager(httpParams,schReg);  
			  
			httpClient = new DefaultHttpClient(conMgr,httpParams);  
			
			httpClient.setHttpRequestRetryHandler(new HttpRequestRetryHandler()      
	        { 
	            public boolean retryRequest(IOException exception,  
	                    int executionCount, HttpContext context) {
	            	System.out.println("网络异常,再次尝试------");  
	            	System.out.println("----sendMsg--"+executionCount+"---"+exception.toString());
	                if (executionCount >= 0) {  
	                    // 执行次数不小于0时不再重试  
	                    return false;  
	                }  
	                // Timeouts, missing responses, protocol errors, pool waits, refused or failed
	                // host connections and interrupted I/O ask for another attempt; SSL handshake
	                // and unknown-host failures do not.
	                if (exception instanceof ConnectTimeoutException) {  
	                    // 连接超时  
	                    return true;  
	                }  
	                if(exception instanceof NoHttpResponseException){
	                	// 服务器没有响应  
	                    return true;  
	                }
	                if (exception instanceof ClientProtocolException) {  
	                    // 捕获到此异常,重试.  
	                    return true;  
	                }  
	  
	                if (exception instanceof ConnectionPoolTimeoutException) {  
	                    return true;  
	                }  
	  
	                if (exception instanceof HttpHostConnectException) {  
	                    return true;  
	                }  
	  
	                if (exception instanceof SSLHandshakeException) {  
	                    return false;  
	                }  
	  
	                if (exception instanceof InterruptedIOException) {  
	                    // 超时或被中断  
	                    return true;  
	                }  
	  
	                if (exception instanceof UnknownHostException) {  
	                    // 找不到主机  
	                    return false;  
	                }  
	                if (exception instanceof ConnectException) {  
	                    // 连接被拒绝  
	                    return true;  
	                }  
	  			  
	               
	                // For any other exception, a request is retried only when it carries no body.
	                // Every request sent here is an HttpPost, which is an
	                // HttpEntityEnclosingRequest, so this branch answers false for them.
	                HttpRequest request = (HttpRequest) context  
	                        .getAttribute(ExecutionContext.HTTP_REQUEST);  
	  
	                // 请求不带实体时才重试  
	                boolean idempotent = (!(request instanceof HttpEntityEnclosingRequest));  
	  
	                if (idempotent) {  
	                    return true;  
	                }  
	  
	                return false;  
	            }  
	        });
			
			
		}
		return httpClient;
	}
	
	/**
	 * Returns at once; the fetch, parse and icon downloads all run on a pool thread. The given map
	 * is sent as the form body.
	 */
	public void initTgMsg(final Map map){
		final HttpClientManager mm = HttpClientManager.getInstance();
    	ThreadPoolUtils.execute(new Runnable() {
			@Override
			public void run() {
				InputStream is = null;
				try{
    			DefaultHttpClient httpClient = mm.getHttpClient();
    			HttpResponse response = null;
    			HttpPost httpPost = new HttpPost(MessageManager.TGURL);
    			//set params
    			mm.setPostParams(httpPost, map);
    			// execute post.
    			response = httpClient.execute(httpPost);
    			// Only status 200 is parsed; every other status takes the else branch.
    			if (response != null && response.getStatusLine().getStatusCode()==200) {
    				HttpEntity resEntity = response.getEntity();
    	            is = resEntity.getContent();  
    	            // Reads the whole body into one string before parsing.
    	            String strResult = ProperUtil.changeInputStream(is, "utf-8");
    	            // Fresh lists are published before parsing begins, so getList may return a
    	            // partly filled list until xzflag is set.
    	            list = new ArrayList();
    	    		alonelist = new ArrayList();
    	            // Every element must have all the keys read below. A missing key makes getLong
    	            // or getString throw, which stops the loop through the outer catch: beans
    	            // added so far stay in the lists, and xzflag is not set.
    	            JSONArray jarray=new JSONArray(strResult);
    	            if(list!=null&&list.size()>0){
    	            	list.clear();
    	            }
    	            if(alonelist!=null&&alonelist.size()>0){
    	            	alonelist.clear();
    	            }
    	            for (int i = 0; i < jarray.length(); i++) { 
    	            	JSONObject json = jarray.getJSONObject(i);
    	            	Long id = json.getLong("id");
    	            	String channelid = json.getString("channelid");
    	            	String vcode = json.getString("vcode");
    	            	String iconUrl = json.getString("iconUrl");
    	            	String iconName = json.getString("iconName");
    	            	String apkUrl= json.getString("apkUrl");
    	            	String title = json.getString("title");
    	            	String content = json.getString("content");
    	            	String tgtype = json.getString("tgtype");
    	            	String tgcl = json.getString("tgcl");
    	            	// An empty tgcl is stored as "-1".
    	            	if(tgcl==null||tgcl.equals("")){
    	            		tgcl = "-1";
    	            	}else{
    	            		tgcl = json.getString("tgcl");
    	            	}
    	            	String adid = json.getString("adid");
    	            	TgGameBean bean = new TgGameBean();
    	            	bean.setChannelid(channelid);
    	            	bean.setId(id);
    	            	bean.setVcode(vcode);
    	            	bean.setIconUrl(iconUrl);
    	            	bean.setIconName(iconName);
    	            	bean.setApkUrl(apkUrl);
    	            	bean.setTitle(title);
    	            	bean.setContent(content);
    	            	bean.setTgtype(tgtype);
    	            	bean.setTgcl(tgcl);
    	            	bean.setAdid(adid);
    	            	// This is parsed outside the inner try, so a malformed iconUrl ends the
    	            	// whole fetch instead of skipping one icon.
    	            	URL httpurl = new URL(iconUrl);
    	                HttpURLConnection conn = null;   
    	                InputStream inputStream = null; 
    	                FileOutputStream fos = null;
    	                try {  
    	                    String path = ""+ALBUM_PATH+"/"+iconName+"";
    	                    File file=new File(path);//path是下载到程序的图片的路径  
    	                    // Resolves both paths so that an iconName such as "../x.png", whose
    	                    // file would land outside ALBUM_PATH, is rejected before any download.
    	                    String basePath = new File(ALBUM_PATH).getCanonicalPath() + File.separator;
    	                    if (!file.getCanonicalPath().startsWith(basePath)) {
    	                        throw new IOException("invalid icon name: " + iconName);
    	                    }
    	                    // A GET with a 20-second connect timeout, using its own
    	                    // HttpURLConnection instead of the shared client.
    	                    conn = (HttpURLConnection)httpurl.openConnection();  
    	                    // 设置请求方式为GET  
    	                    conn.setRequestMethod("GET");
    	                    // 设置连接超时为20秒  
    	                    conn.setConnectTimeout(20000);  
    	                    // 打开输入流  
    	                    inputStream = conn.getInputStream();  
    	                    // An existing file with the same iconName is overwritten.
    	                    fos = new FileOutputStream(file);  
    	                    byte[] buffer = new byte[1024];  
    	                    int length = 0;  
    	                    while ((length = inputStream.read(buffer)) != -1) {  
    	                        // 读取数据写入到outputstream对象  
    	                       fos.write(buffer, 0, length);  
    	                    }  
    	                 // Set only after the full copy succeeds; on any failure the bean still
    	                 // goes into a list, but without an icon path.
    	                 bean.setIconPath(path);
    	                } catch (Exception e) {  
    	                    e.printStackTrace();
    	                } finally{
    	                	// A close that throws here escapes to the outer catch and ends the
    	                	// fetch for the remaining entries.
    	                	if (inputStream != null) {  
    	                        inputStream.close();  
    	                    }
    	                if(fos!=null){
    	                	fos.close();
    	                }
    	                if(conn!=null){
    	                	conn.disconnect();
    	                }
    	                }
    	           
    	            	// A tgtype of "3" goes to alonelist; any other value, including null, goes
    	            	// to list.
    	            	if(!"3".equals(bean.getTgtype())){
    	            		list.add(bean);
    	            	}else{
    	            		alonelist.add(bean);
    	            	}
    	            }
    	            xzflag = true;
    	        } else {
    	        	System.out.println("response is null");
    	        	// Consuming the entity releases the connection back to the pool.
    	        	EntityUtils.consume(response.getEntity());
    	        }
			} catch (Exception e){
				e.printStackTrace();
			} finally {
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					;
				}
			}
			}
			
		});
    }
	
	

	/**
	 * Fire-and-forget post to MessageManager.URL. Any failure, even one that happens after the
	 * request was sent, saves the log text locally instead of throwing.
	 */
	public void sendMsg(final Map map){
		final HttpClientManager mm = HttpClientManager.getInstance();
    	ThreadPoolUtils.execute(new Runnable() {
			@Override
			public void run() {
				try{
    			DefaultHttpClient httpClient = mm.getHttpClient();
    			HttpResponse response = null;
    			HttpPost httpPost = new HttpPost(MessageManager.URL);
    			//set params
    			mm.setPostParams(httpPost, map);
    			// execute post.
    				System.out.println("---开始发送...");
    			response = httpClient.execute(httpPost);
    			EntityUtils.consume(response.getEntity());
    				System.out.println("---发送结束...");
    		    }catch (Exception e) {
    		    	System.out.println("出现异常，把错误信息保存到客户端");
    		    	//把错误信息保存到客户端
    		    	try{
    		    		// The map must hold a "params" value whose string form is a JSON object
    		    		// with an "lg" field; otherwise the inner catch drops the failure
    		    		// silently.
    		    		JSONObject jsonObject=new JSONObject(map.get("params").toString());
    		    		String json = jsonObject.getString("lg");
    		    		// With 25 "#"-separated pieces, only the first 20 are kept, each followed
    		    		// by "#". With 20 or fewer, the text is stored unchanged. LogDB.addLog
    		    		// appends the stored text to its next batch.
    		    		String[] array = json.split("#");
    		    		StringBuffer jj = new StringBuffer();
    		    		
    		    		if(array!=null&&array.length>20){
    		    			for(int i=0;i<20;i++){
    		    				jj.append(array[i]+"#");
    		    			}
    		    			LogDB.getInstance().putValue("err", jj.toString());
    		    		}else{
    		    			LogDB.getInstance().putValue("err", json);
    		    		}
    		    		System.out.println("错误日志="+LogDB.getInstance().getStringValue("err", ""));
    		    	}catch(Exception e2){
    		    	}
    		    }
			}
		});
    }
	
	/**
	 * Posts to MessageManager.SENDTGURL. On failure, it stores the whole params JSON under
	 * "errmsg", which LogDB.addTgLog reads and clears.
	 */
	public void sendTgmsg(final Map map){
		final HttpClientManager mm = HttpClientManager.getInstance();
    	ThreadPoolUtils.execute(new Runnable() {
			@Override
			public void run() {
				try{
    			DefaultHttpClient httpClient = mm.getHttpClient();
    			HttpResponse response = null;
    			HttpPost httpPost = new HttpPost(MessageManager.SENDTGURL);
    			//set params
    			mm.setPostParams(httpPost, map);
    			// execute post.
    			System.out.println("开始发送...");
    			response = httpClient.execute(httpPost);
    			EntityUtils.consume(response.getEntity());
    			System.out.println("发送结束...");
    		    }catch (Exception e) {
    		    	try{
    		    		System.out.println("出现异常，把错误信息保存到客户端");
    		    		JSONObject jsonObject=new JSONObject(map.get("params").toString());
    		    		LogDB.getInstance().putValue("errmsg", jsonObject.toString());
    		    	}catch(Exception e1){
    		    	}
    		    }
			}
		});
    	
    }
	
	
	/**
	 * Replaces any entity already on httpPost. Keys must be Strings or the cast throws. Values
	 * pass through String.valueOf, so a null becomes "null" and the number 5 becomes "5"; the map
	 * {a=5} is sent as the UTF-8 form body a=5.
	 */
	public void setPostParams(HttpPost httpPost, Map params) {
		
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		for (Iterator iter = params.entrySet().iterator(); iter.hasNext();) {
	        Map.Entry element = (Map.Entry) iter.next();
	        nameValuePairs.add(new BasicNameValuePair((String)element.getKey(), String.valueOf(element.getValue())));
	    }
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
