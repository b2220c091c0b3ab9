package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a batch of Graph API requests: they answer on the main thread. */
public class GraphRequestBatch {
	private final List<GraphRequest> requests = new ArrayList<GraphRequest>();

	public boolean add(GraphRequest request) {
		return requests.add(request);
	}

	public void executeAsync() {
		// Runs the requests on the main thread, where the SDK sends them from a background thread.
		new Handler(Looper.getMainLooper()).post(() -> {
			for (GraphRequest request : requests) {
				request.execute();
			}
		});
	}
}
