// Stand-in for a channel SDK's Response (not the vendor's code): lets the game's calls run here.
package cn.uc.paysdk.face.commons;

// A pay answer: type 101 is paid, data a JSON text.
public class Response {

	private int type;
	private String data;

	public Response(int type, String data) {
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public void setMessage(String msg) {
	}

	public String getData() {
		return data;
	}
}
