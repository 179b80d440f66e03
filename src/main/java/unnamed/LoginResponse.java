package unnamed;

/** Reply of a login: the login string to send from now on and the signed-in user's name. */
public final class LoginResponse {
	public ApiResponse status;
	public String loginStr;
	public String user;

	public LoginResponse(ResponseNode root) {
		// Check status before relying on loginStr and user.
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		loginStr = root.getString("loginStr");
		user = root.getString("user");
	}
}
