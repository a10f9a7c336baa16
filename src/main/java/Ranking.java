/*
 * Fetches an online ranking as text and splits it into parallel score, name and character arrays,
 * and posts a score string to a server script. GetRankingData joins the response lines, splits
 * them on ';' into three sections, then splits each section on ':' into up to RANK_LEN entries.
 * The get flag turns true only when the first score entry is non-empty.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

public class Ranking {
	/* for WWW ranking */
	int RANK_LEN = 10;
	String data_all_score;
	String data_all_name;
	String data_all_char;
	String data_score[];
	String data_name[];
	String data_char[];
	char Alphabet[] = {' ','A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z','.'};
	int Target[] = new int[3];
	int PosTarget;

	boolean get;


	public Ranking() {
		data_all_score = "";
		data_all_name = "";
		data_all_char = "";
		data_score = new String[RANK_LEN];
		data_name = new String[RANK_LEN];
		data_char = new String[RANK_LEN];
		PosTarget = 0;
		get = false;
	}

	/**
	 * Token 0 is the score section, token 1 the names and token 2 the characters.
	 */
	public void DivideData(String str, String delim) {
		// ';'
		int count = 0;
		StringTokenizer st = new StringTokenizer(str, delim);
		while (st.hasMoreTokens()) {
			if(count == 0) {
				data_all_score = st.nextToken();
			} else if (count == 1) {
				data_all_name = st.nextToken();
			} else if (count == 2) {
				data_all_char = st.nextToken();
			}
			count++;
		}
	}
	/**
	 * Each section must hold at most RANK_LEN entries, since count indexes the fixed-size arrays
	 * directly.
	 */
	public void DivideScore(String str, String delim) {
		// ':' for score
		int count = 0;
		StringTokenizer st = new StringTokenizer(str, delim);
		while (st.hasMoreTokens()) {
			data_score[count] = st.nextToken();
			// pad with leading zeros to 5 digits
			while(data_score[count].length() < 5) {
				data_score[count] = "0" + data_score[count];
			}

			count++;
		}
	}
	public void DivideName(String str, String delim) {
		// ':' for playername
		int count = 0;
		StringTokenizer st = new StringTokenizer(str, delim);
		while (st.hasMoreTokens()) {
			data_name[count] = st.nextToken();
			count++;
		}
	}
	public void DivideChar(String str, String delim) {
		// ':' for char
		int count = 0;
		StringTokenizer st = new StringTokenizer(str, delim);
		while (st.hasMoreTokens()) {
			data_char[count] = st.nextToken();
			count++;
		}
	}

	public void GetRankingData() {
		String line;
		String alldata = "";
		// Blanking all entries first means slots the response does not fill read as "" rather than
		// as text left from an earlier call.
		for(int i = 0 ; i < RANK_LEN ; i++) {
			data_score[i] = "";
			data_name[i] = "";
			data_char[i] = "";
		}

		try {
			// httpへ接続
			URL url = new URL("http://www.ranking.example/rankdata_ddf3.txt");
			URLConnection uc = url.openConnection();
			uc.setDoOutput(true);
			uc.setUseCaches(false);

			// データの読み取り
			BufferedReader br =
				new BufferedReader(new InputStreamReader(uc.getInputStream()));

			while ((line = br.readLine()) != null) {
				// 読み込んだ行を連結
				alldata+=line;
			}
			br.close();
		} catch(Exception e) {
		}

		// The data_all_ fields are not cleared, so if alldata has fewer than three sections, the
		// text kept from a previous call is split again.
		DivideData(alldata, ";");
		DivideScore(data_all_score, ":");
		DivideName(data_all_name, ":");
		DivideChar(data_all_char, ":");
		if(!data_score[0].isEmpty()) {
			get = true; // 取得完了
		}
	}

	public void SendScore(String score) {
		try {
			// httpへ接続
			URL url = new URL("http://www.ranking.example/cgi-bin/ranking_ddf3.pl");
			URLConnection uc = url.openConnection();
			uc.setDoOutput(true);
			uc.setUseCaches(false);
			// The score string is the whole request body; setDoOutput(true) above is what allows
			// getOutputStream.
			PrintWriter pw = new PrintWriter(uc.getOutputStream());
			pw.print(score);
			pw.close();
			// データの読み取り
			BufferedReader br =
				new BufferedReader(new InputStreamReader(uc.getInputStream()));
			br.close();
		} catch (Exception e) {
		}
	}
}
