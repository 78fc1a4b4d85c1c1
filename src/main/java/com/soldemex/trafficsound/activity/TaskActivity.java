/*
 * Shows a list of tasks, each with its name, points and finished state, taken from a JSON string
 * in the launching intent. initView sets the header title, parses the "tasks" array from the
 * reply's "data" object, and hands it to an inner adapter. The adapter reads each row straight
 * from that JSON array every time the row is bound. Rows are recycled through a view holder stored
 * as the row view's tag.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskActivity extends BaseActivity {

    @BindView(R.id.hb_task)
    HeaderBar headerBar;

    @BindView(R.id.lv_task)
    ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHeaderBar();

        String result = getIntent().getStringExtra("result");
        // Expects an object whose "data" object holds a "tasks" array. If the text is not JSON or
        // a key is absent, the catch below shows the failure toast and no adapter is set.
        try {
            // 创建JSONObject对象
            JSONObject jsonObject = new JSONObject(result);
            JSONObject datas = jsonObject.getJSONObject("data");
            JSONArray days = datas.getJSONArray("tasks");
            TaskAdapter taskAdapter = new TaskAdapter(days);
            listView.setAdapter(taskAdapter);
            // The list is made visible only after the adapter is attached. On failure it keeps
            // whatever visibility the layout gives it.
            listView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, "获取任务列表失败");
        }
    }

    private class TaskAdapter extends BaseAdapter {

        JSONArray tasks;

        public TaskAdapter(JSONArray tasks) {
            this.tasks = tasks;
        }

        @Override
        public int getCount() {
            // A null array counts as an empty list, so nothing is drawn.
            return tasks == null ? 0 : tasks.length();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TaskViewHolder taskViewHolder;
            // A row is inflated only when the list has none to recycle. Otherwise the holder saved
            // in the row's tag is reused, so findViewById is not repeated for every bind.
            if (convertView == null) {
                // 创建一个ViewHolder对象,并且将布局对象和ViewHolder绑定
                taskViewHolder = new TaskViewHolder();
                convertView = View.inflate(context, R.layout.item_task, null);
                taskViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_task_name);
                taskViewHolder.pointView = (TextView) convertView.findViewById(R.id.tv_item_task_point);
                taskViewHolder.finishView = (TextView) convertView.findViewById(R.id.tv_item_task_finish);
                // 通过setTag方法给ConvertView打Tag标记

                convertView.setTag(taskViewHolder);
            } else {
                // 通过convertView获取绑定的ViewHolder对象
                taskViewHolder = (TaskViewHolder) convertView.getTag();
            }
            // The row is read from the JSON on every bind. If "name", "point" or "isFinish" is
            // missing, the exception is logged and the row's fields are cleared.
            try {
                JSONObject task = tasks.getJSONObject(position);
                String name = task.getString("name");
                int point = task.getInt("point");
                int isFinish = task.getInt("isFinish");
                taskViewHolder.nameView.setText(name);
                // A point value of 5, for example, shows as "5分".
                taskViewHolder.pointView.setText(Integer.toString(point) + "分");
                // Only the value 1 counts as finished and is shown in green. A 0 or any other
                // number shows the unfinished label in red.
                if (isFinish == 1) {
                    taskViewHolder.finishView.setText("已完成");
                    taskViewHolder.finishView.setTextColor(getResources().getColor(R.color.green2));
                } else {
                    taskViewHolder.finishView.setText("未完成");
                    taskViewHolder.finishView.setTextColor(getResources().getColor(R.color.red2));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                taskViewHolder.nameView.setText("");
                taskViewHolder.pointView.setText("");
                taskViewHolder.finishView.setText("");
            }
            return convertView;
        }

        private class TaskViewHolder {
            TextView nameView;
            TextView pointView;
            TextView finishView;
        }
    }

    private void initHeaderBar() {
        headerBar.setTitle(getString(R.string.task));
    }

}
