package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.GameGroupItem;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

/**
 * The game centre's categories, each opening its games, under the entry to the web games (for a
 * signed-in user, in the browser).
 */
public class GameCatListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private View loadingView;
    private GameGroupItem[] categories = new GameGroupItem[0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_list, container, false);
        this.listView = (ListView) view.findViewById(R.id.game_list);
        this.loadingView = view.findViewById(R.id.game_loading);
        View webGames = inflater.inflate(R.layout.item_game_entry, this.listView, false);
        webGames.setOnClickListener(new WebGameClickListener(this));
        this.listView.addHeaderView(webGames, null, false);
        this.listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_game_category));
        this.listView.setOnItemClickListener(this);
        new LoadTask().start();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GameGroupItem category = this.categories[position - this.listView.getHeaderViewsCount()];
        Intent intent = new Intent(getActivity(), GameListActivity.class);
        intent.putExtra("game_list_title", category.getName());
        intent.putExtra("game_list_id", category.get_id());
        startActivity(intent);
    }

    final class LoadTask extends BaseAsyncTask<Void, Void, GameGroupItem[]> {
        @Override
        protected GameGroupItem[] doInBackground(Void... params) {
            try {
                return ApiClient.getApi().getGameCategories();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GameGroupItem[] result) {
            loadingView.setVisibility(View.GONE);
            if (result == null || getActivity() == null) {
                return;
            }
            categories = result;
            String[] names = new String[result.length];
            for (int i = 0; i < result.length; i++) {
                names[i] = result[i].getName();
            }
            listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_game_category, names));
        }
    }
}
