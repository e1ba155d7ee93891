package com.velralio.app;

import com.velralio.server.StubServer;

import java.io.IOException;

/**
 * The server stand-in that the program talks to in tests: one per test JVM, on the port that the
 * host's server address setting (velralio.server, set by the build) names.
 */
final class Backend {
	private static StubServer server;

	private Backend() {
	}

	/**
	 * The running stand-in, started on first use.
	 */
	static synchronized StubServer get() throws IOException {
		if (server == null) {
			server = new StubServer();
			server.start(Integer.getInteger("server.port"));
		}
		return server;
	}
}
