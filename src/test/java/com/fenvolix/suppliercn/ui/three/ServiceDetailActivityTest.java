/*
 * Opens the service detail screen with an id in the "id" extra and checks what it renders from the
 * server's data for service 3001: name, euro price, type, country, attribute lines, review count,
 * and the first review's name and pictures. An unknown id must show the server's message as a
 * toast and leave the review header at zero.
 */
package com.fenvolix.suppliercn.ui.three;

import android.content.Intent;
import android.view.View;

import com.fenvolix.suppliercn.R;
import com.lzy.ninegrid.NineGridView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceDetailActivityTest extends ServiceTestBase {

    private ServiceDetailActivity detail(String id) {
        return start(ServiceDetailActivity.class, new Intent(application(), ServiceDetailActivity.class).putExtra("id", id));
    }

    @Test
    public void showsServiceAndItsReviews() {
        loggedIn();
        ServiceDetailActivity detail = detail("3001");
        assertEquals("马德里一日中文导游", text(detail, R.id.tv_name));
        assertEquals("€200.00", text(detail, R.id.tv_price));
        assertEquals("服务类型:中文导游", text(detail, R.id.tv_type));
        assertEquals("展示国家:西班牙", text(detail, R.id.tv_country));
        // The city line is expected to be hidden for this service, while a service published with
        // a city shows "展示城市:" on the same screen.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_city).getVisibility());
        // Each attribute is one line made of its name, two spaces and its euro price, under the
        // "属性:" heading.
        assertEquals("属性:\n半天  €120.00\n全天  €200.00", text(detail, R.id.tv_attr));
        assertEquals("服务评价(1)", text(detail, R.id.tv_comment));
        View review = row(detail, 0);
        assertEquals("李女士", text(review, R.id.name_ping));
        // The review has one picture, counted through the nine-grid adapter's image list rather
        // than its child views.
        assertEquals(1, ((NineGridView) review.findViewById(R.id.ngv_ping)).getAdapter().getImageInfo().size());
    }

    @Test
    public void unknownServiceShowsServerMessage() {
        loggedIn();
        ServiceDetailActivity detail = detail("9999");
        assertEquals("服务不存在", toast());
        assertEquals("服务评价(0)", text(detail, R.id.tv_comment));
    }
}
