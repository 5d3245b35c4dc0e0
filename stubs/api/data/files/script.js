document.addEventListener('DOMContentLoaded', function () {
  document.getElementById('greeting').textContent += ' (script loaded)';
});
