/*
 * Supplies a Resource looked up by string id, and a list of Items.
 */
package bridge;

import java.util.List;

import items.Item;
import resource.Resource;

public interface ResourceProvider {

    /**
     * 根据id返回对应的资源
     */

    Resource getResource(final String id);

    List<Item> getItems();

}
