/*
 * Gson model whose single list field is read from and written to the JSON key bitcoinmininglite.
 */
package ps.greenminer.ethernium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserModel {
@SerializedName("bitcoinmininglite")
@Expose
private List<Post> insertUsers = null;

public UserModel(List<Post> insertUsers) {
        this.insertUsers = insertUsers;
    }

public List<Post> getInsertUsers() {
        return insertUsers;
    }

public void setInsertUsers(List<Post> insertUsers) {
        this.insertUsers = insertUsers;
    }

}
