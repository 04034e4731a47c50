// The transfer page: the books sent (GET /files), sending one (its name to /filename, then its
// content to /upload), deleting one (/delete).
function post(path, body) {
  return fetch(path, {method: 'POST', body: body});
}

function form(name, value) {
  return new URLSearchParams([[name, value]]);
}

function listFiles() {
  fetch('/files').then(function (response) { return response.json(); }).then(function (files) {
    var list = document.getElementById('files');
    list.innerHTML = '';
    files.forEach(function (file) {
      var item = document.createElement('li');
      var link = document.createElement('a');
      link.href = '/files/' + encodeURIComponent(file.name);
      link.textContent = file.name + ' (' + file.size + ' 字节)';
      var remove = document.createElement('button');
      remove.textContent = '删除';
      remove.onclick = function () {
        post('/delete', form('file_name', file.name)).then(listFiles);
      };
      item.appendChild(link);
      item.appendChild(remove);
      list.appendChild(item);
    });
  });
}

document.getElementById('upload').onsubmit = function (event) {
  event.preventDefault();
  var file = document.getElementById('file').files[0];
  var status = document.getElementById('status');
  if (!file || !/\.txt$/i.test(file.name)) {
    status.textContent = '只能发送 TXT 文件';
    return;
  }
  status.textContent = '正在发送 ' + file.name;
  var content = new FormData();
  content.append('file', file);
  post('/filename', form('filename', file.name)).then(function () {
    return post('/upload', content);
  }).then(function () {
    status.textContent = file.name + ' 已发送';
    listFiles();
  });
};

listFiles();
