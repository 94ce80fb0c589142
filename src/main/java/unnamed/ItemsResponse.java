/*
 * Gson response model that extends BaseResponse and maps the JSON array "items" to a list of
 * ProductItem.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

public class ItemsResponse extends BaseResponse {

    @SerializedName("items")
    public List<ProductItem> items;
}
