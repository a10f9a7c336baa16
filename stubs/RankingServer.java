// Stand-in for ddf3's online ranking server (a game's server, not rebuilt here): a small HTTP
// server on localhost that keeps the top 10 in memory. The game reaches it as its HTTP proxy:
//   java stubs/RankingServer.java PORT
//   java -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT -cp target/classes Main
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class RankingServer {

	public static void main(String[] args) throws Exception {
		Start(Integer.parseInt(args[0]));
	}

	static HttpServer Start(int port) throws Exception {
		List<String[]> table = new ArrayList<>(); // {score, name, char}, best first
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		// the table as Ranking reads it: scores;names;chars, each list joined with ':'
		server.createContext("/rankdata_ddf3.txt", ex -> {
			String list[] = {"", "", ""};
			synchronized(table) {
				for(String e[] : table)
					for(int i = 0; i < 3; i++) list[i] += (list[i].isEmpty() ? "" : ":") + e[i];
			}
			byte b[] = String.join(";", list).getBytes();
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		// a posted score:name:char goes into the table
		server.createContext("/cgi-bin/ranking_ddf3.pl", ex -> {
			String e[] = new String(ex.getRequestBody().readAllBytes()).split(":");
			if(e.length == 3) synchronized(table) {
				int i = 0;
				while(i < table.size() && Integer.parseInt(table.get(i)[0]) >= Integer.parseInt(e[0])) i++;
				table.add(i, e);
				if(table.size() > 10) table.remove(10);
			}
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		server.start();
		return server;
	}
}
