// Stand-in for the sign-in service's user (a sign-in service, not here).
package unnamed;

public class UserInfo {
    private final String id;

    UserInfo(String id) {
        this.id = id;
    }

    public boolean isEmpty() {
        return StringUtils.isEmpty(id);
    }

    public String getId() {
        return id;
    }
}
