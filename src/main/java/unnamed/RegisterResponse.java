package unnamed;

/** Reply of the device's automatic registration: its login string and credentials. */
public final class RegisterResponse {
	public ApiResponse result;
	public String token;
	public String username;
	public String password;

	public RegisterResponse(ResponseNode root) {
		result = new ApiResponse(root.getJsonObject("StatusInfo"));
		// Missing fields read as empty strings, never null.
		token = root.getString("token");
		username = root.getString("username");
		password = root.getString("password");
	}
}
