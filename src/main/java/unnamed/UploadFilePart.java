package unnamed;

/** One file of a multipart upload: its file name, bytes, form field name and content type. */
public final class UploadFilePart {
	public String fileName;
	public byte[] data;
	public String name;
	public String contentType;

	public UploadFilePart(String fileName, byte[] data, String name, String contentType) {
		this.fileName = fileName;
		// Stores the byte array as given, without copying it.
		this.data = data;
		this.name = name;
		this.contentType = contentType;
	}
}
