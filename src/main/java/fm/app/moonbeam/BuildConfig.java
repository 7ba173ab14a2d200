package fm.app.moonbeam;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "fm.app.moonbeam";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 34;

  public static final String VERSION_NAME = "2.2.0";

  public static final Boolean ANALYTICS = true;

  public static final String API_BASE_URL = "https://api.app-service.example/";

  public static final String API_HOST_BASE_URL = "api.app-service.example/";

  public static final String API_HOST_SCHEME = "https://api.app-service.example/";

  public static final String GOOGLE_OAUTH2_KEY = "YOUR_GOOGLE_OAUTH2_CLIENT_ID";
}
